package unnamed;

import java.util.HashMap;

/**
 * The composition locals provided at a point of the composition: an immutable map from a local's
 * key to its value. A key that was never provided reads as its default.
 */
public final class CompositionLocalMap implements LocalsMap, LocalValueMap, ComposerSnapshot, ScopeMarker, LocalScope {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap(new HashMap<>());
    public final HashMap<LocalKey, Object> map;

    public CompositionLocalMap(HashMap<LocalKey, Object> map) {
        this.map = map;
    }

    public final Object get(LocalKey key) {
        return map.containsKey(key) ? map.get(key) : key.defaultValue();
    }

    /** This map with the entries of provided added, replacing those of the same keys. */
    public final CompositionLocalMap plus(CompositionLocalMap provided) {
        HashMap<LocalKey, Object> merged = new HashMap<>(map);
        merged.putAll(provided.map);
        return new CompositionLocalMap(merged);
    }
}
