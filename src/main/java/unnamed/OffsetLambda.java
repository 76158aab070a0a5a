package unnamed;

/** The vertical offset of a sliding card for its height: half the height above, in (17) or out (18). */
public final class OffsetLambda implements Evaluator {
    public final byte kind;

    public OffsetLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object height) {
        return -((Integer) height) / 2;
    }
}
