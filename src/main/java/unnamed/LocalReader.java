package unnamed;

/** Reads a composition local where a node is attached. */
public final class LocalReader {
    private LocalReader() {
    }

    public static Object read(LocalScope scope, LocalKey key) {
        return ColorMatrices.currentValueOf(scope, key);
    }
}
