package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over an IndexedMap: kind 0 gives the keys, any other kind the values. remove takes
 * out the entry last returned.
 */
public final class IndexedMapIterator implements Iterator {
    public final IndexedMap map;
    public final byte kind;
    public int index;
    public boolean canRemove;

    public IndexedMapIterator(IndexedMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.map.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int current = this.index++;
        this.canRemove = true;
        return this.kind == 0 ? this.map.keyAt(current) : this.map.valueAt(current);
    }

    @Override
    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.map.removeAt(--this.index);
        this.canRemove = false;
    }
}
