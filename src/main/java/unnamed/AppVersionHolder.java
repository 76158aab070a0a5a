package unnamed;

/**
 * Holds the version read from the running package.
 */
public final class AppVersionHolder {
    public int a;
}
