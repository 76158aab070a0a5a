package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

/**
 * A map that is state: reading it while composing records the scope, and a change invalidates the
 * scopes that read it.
 */
public final class StateMap extends AbstractMap<Object, Object> {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    final VersionedObject state = new VersionedObject() {
    };

    @Override
    public final Object get(Object key) {
        SnapshotOps.recordRead(state);
        return entries.get(key);
    }

    @Override
    public final boolean containsKey(Object key) {
        SnapshotOps.recordRead(state);
        return entries.containsKey(key);
    }

    @Override
    public final Set<Entry<Object, Object>> entrySet() {
        SnapshotOps.recordRead(state);
        return entries.entrySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        boolean present = entries.containsKey(key);
        Object old = entries.put(key, value);
        if (!present || !Objects.equals(old, value)) {
            SnapshotOps.notifyWrite(SnapshotOps.current(), state);
        }
        return old;
    }

    @Override
    public final Object remove(Object key) {
        if (!entries.containsKey(key)) {
            return null;
        }
        Object old = entries.remove(key);
        SnapshotOps.notifyWrite(SnapshotOps.current(), state);
        return old;
    }
}
