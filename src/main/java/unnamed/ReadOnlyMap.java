/*
 * Map over a delegate that treats keys as Strings and values as Lists. Queries and size checks go
 * to the delegate. A key that is not a String, or a value that is not a List, is reported absent
 * without consulting the delegate. Each mutating method declared here throws
 * UnsupportedOperationException with the same message, whatever the arguments, even when the key
 * is absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ReadOnlyMap implements Map, Serializable, ReadOnlyMarker {
    /**
     * Must be assigned before use. Any query that passes the type checks dereferences it, so a
     * null delegate throws NullPointerException there.
     */
    public Map delegate;

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object compute(Object key, BiFunction remappingFunction) {
        // Overriding the Map default methods stops them from running: the default compute would
        // call the remapping function first and only then fail on put or remove.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfAbsent(Object key, Function mappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object key) {
        // For example, containsKey(42) returns false without reaching the delegate.
        if (!(key instanceof String)) {
            return false;
        }
        return delegate.containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // Only List values can be present, so any other value is answered false directly.
        if (!(value instanceof List)) {
            return false;
        }
        return delegate.containsValue((List) value);
    }

    @Override
    public final Set entrySet() {
        return delegate.entrySet();
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        // A non-String key gives null, the same result as an absent key, so get cannot tell those
        // two cases apart.
        return (List) delegate.get((String) key);
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final Set keySet() {
        return delegate.keySet();
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        // Both remove overloads throw, including the conditional one.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final Collection values() {
        return delegate.values();
    }
}
