package unnamed;

/** An offset by radius dp; rounded places it relative to the layout direction. */
public final class Indicator {
    public float radius;
    public boolean rounded;
}
