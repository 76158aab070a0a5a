package unnamed;

/**
 * A cache configuration: a the version holder, b the source, c the factory.
 */
public final class q50 {
    public w4 a;
    public bg0 b;
    public AnimationHost c;
}
