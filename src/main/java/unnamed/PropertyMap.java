package unnamed;

/** Semantics properties by key. */
public final class PropertyMap extends MutableScatterMap {
    public final boolean contains(Object key) {
        return containsKey(key);
    }

    public final Object lookup(Object key) {
        return get(key);
    }
}
