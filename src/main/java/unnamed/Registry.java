package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The constants of an enum, in declaration order, as a read-only list.
 */
public final class Registry extends AbstractList<Object> implements IndexedSource, RandomAccess {
    public final Object[] values;

    public Registry(Object[] values) {
        this.values = values;
    }

    @Override
    public final Object get(int index) {
        return values[index];
    }

    @Override
    public final int size() {
        return values.length;
    }

    @Override
    public final int getSize() {
        return values.length;
    }
}
