package unnamed;

/**
 * Holds the version read from the running package.
 */
public final class w4 {
    public int a;
}
