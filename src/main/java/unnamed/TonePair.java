package unnamed;

/** Two color roles whose tones must stay delta apart, roleA on the polarity side of roleB. */
public final class TonePair {
    public final Branch roleA;
    public final Branch roleB;
    public final double delta;
    public final PairPolarity polarity;
    public final PairConstraint constraint;

    public TonePair(Branch roleA, Branch roleB, double delta, PairPolarity polarity, PairConstraint constraint, int mask) {
        this.roleA = roleA;
        this.roleB = roleB;
        this.delta = delta;
        this.polarity = polarity;
        this.constraint = constraint;
    }
}
