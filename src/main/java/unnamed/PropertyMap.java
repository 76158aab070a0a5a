package unnamed;

import java.util.LinkedHashMap;

/** Semantics properties by key. */
public final class PropertyMap extends LinkedHashMap {
    public final boolean contains(Object key) {
        return containsKey(key);
    }

    public final Object lookup(Object key) {
        return get(key);
    }
}
