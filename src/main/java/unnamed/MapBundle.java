/*
 * Map-backed ValueStore whose typed getters return the stored value only when it has the requested
 * type, and a default otherwise.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapBundle implements ValueStore {
    public LinkedHashMap map;

    public MapBundle(Object obj, String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.map = linkedHashMap;
        linkedHashMap.put(str, obj);
    }

    @Override
    public final boolean contains(String key) {
        return this.map.containsKey(key);
    }

    @Override
    public final String getString(String key) {
        Object obj = this.map.get(key);
        if (obj instanceof String) {
            return (String) obj;
        }
        // Missing keys and non-String values both give an empty string.
        return "";
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        Object obj = this.map.get(key);
        return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : defaultValue;
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        Object obj = this.map.get(key);
        // Only Integer values match; a Long or Short under the key returns defaultValue.
        return obj instanceof Integer ? ((Number) obj).intValue() : defaultValue;
    }

    /**
     * Leaves map null; it must be assigned before any getter is called.
     */
    public MapBundle() {
    }
}
