package unnamed;

/** Reads composition locals where a node or effect is attached. */
public final class ColorMatrices {
    /** The value of key in scope, or the key's default when scope does not provide it. */
    public static Object currentValueOf(LocalScope scope, LocalKey key) {
        return ((CompositionLocalMap) scope).get(key);
    }
}
