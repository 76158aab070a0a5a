package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * A list that is state: reading it while composing records the scope, and a change invalidates the
 * scopes that read it.
 */
public final class StateList extends AbstractList<Object> implements RandomAccess {
    public final ArrayList<Object> items = new ArrayList<>();
    final VersionedObject state = new VersionedObject() {
    };

    @Override
    public final Object get(int index) {
        SnapshotOps.recordRead(state);
        return items.get(index);
    }

    @Override
    public final int size() {
        SnapshotOps.recordRead(state);
        return items.size();
    }

    @Override
    public final Object set(int index, Object element) {
        Object old = items.set(index, element);
        SnapshotOps.notifyWrite(SnapshotOps.current(), state);
        return old;
    }

    @Override
    public final void add(int index, Object element) {
        items.add(index, element);
        modCount++;
        SnapshotOps.notifyWrite(SnapshotOps.current(), state);
    }

    @Override
    public final Object remove(int index) {
        Object old = items.remove(index);
        modCount++;
        SnapshotOps.notifyWrite(SnapshotOps.current(), state);
        return old;
    }
}
