package unnamed;

import java.util.Map;

/**
 * Map entry of key and value; equal to any entry with equal key and value.
 */
public abstract class MapEntryBase implements Map.Entry {
    public final Object key;
    public Object value;

    public MapEntryBase(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Comparisons.areEqual(((Map.Entry) other).getKey(), getKey())
                && Comparisons.areEqual(((Map.Entry) other).getValue(), getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
