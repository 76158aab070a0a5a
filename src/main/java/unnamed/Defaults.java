package unnamed;

/**
 * Shared defaults: the layout direction when none is given, and the empty long array.
 */
public abstract class Defaults {
    public static final LayoutDirection direction = LayoutDirection.Ltr;
    public static final long[] longValues = new long[0];
}
