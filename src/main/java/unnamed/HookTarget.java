package unnamed;

/**
 * The System UI class loader that the hook specs are checked against.
 */
public final class HookTarget {
    public final ClassLoader classLoader;

    public HookTarget(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
