package unnamed;

/**
 * A mutable reference a lambda writes its result into.
 */
public final class Holder {
    /** The shared instance that composable code touches to load the class. */
    public static final Holder instance = new Holder();
    public Object value;
}
