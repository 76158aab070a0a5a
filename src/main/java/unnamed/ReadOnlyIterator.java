/*
 * Read-only iterator whose kind selects its source. When built with an IndexedSource it reads that
 * source by index; when built with no arguments it reads an Object[]. Both kinds advance the
 * shared index, and remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ReadOnlyIterator implements Iterator, Marker {
    public int index;
    public final byte kind;
    public Object source;

    public ReadOnlyIterator(IndexedSource source) {
        this.kind = 0;
        this.source = source;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        byte b = this.kind;
        boolean z = false;
        switch (b) {
            case 0:
                return this.index < ((IndexedSource) this.source).getSize() ? true : z;
            default:
                return this.index < ((Object[]) this.source).length ? true : z;
        }
    }

    /**
     * Leaves source null, so for this array kind an Object[] must be assigned to source before
     * hasNext or next, or they throw NullPointerException.
     */
    public ReadOnlyIterator() {
        this.kind = 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0: {
                Object objB;
                if (hasNext()) {
                    objB = ((IndexedSource) this.source).get(this.index++);
                } else {
                    // Past the end, noSuchElement is called and index is not advanced; null is
                    // returned only if that call returns normally.
                    CoroutineLog.noSuchElement();
                    objB = null;
                }
                return objB;
            }
            default:
                try {
                    return ((Object[]) this.source)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment so index stays at the array length after an over-read,
                    // then reports the end as NoSuchElementException.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        byte b = this.kind;
        switch (b) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
