/*
 * Base for iterators over an ArrayBackedMap. index walks the map's slots, lastIndex names the slot
 * remove deletes (-1 for none), and expectedModCount holds the modCount the iterator last saw.
 * readShort reuses the same fields over a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class BaseIterator {
    public int index;
    public int lastIndex;
    public int expectedModCount;
    public Object map;

    /**
     * Creates SharedHelper.instance on first construction while it is still null; the int
     * constructor below skips this step.
     */
    public BaseIterator() {
        if (SharedHelper.instance == null) {
            SharedHelper.instance = new SharedHelper();
        }
    }

    // Here map holds a ByteBuffer, lastIndex is the base position and expectedModCount the bound.
    public final int readShort(int offset) {
        // Offsets at or past the bound read as 0 instead of throwing.
        if (offset < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastIndex + offset);
        }
        return 0;
    }

    public final void checkForComodification() {
        if (((ArrayBackedMap) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final void advanceToValid() {
        while (true) {
            int index = this.index;
            ArrayBackedMap map = (ArrayBackedMap) this.map;
            // Skips slots whose presence entry is negative and stops at the first other slot or at
            // length.
            if (index >= map.length || map.presence[index] >= 0) {
                return;
            }
            this.index = index + 1;
        }
    }

    public final boolean hasNext() {
        return this.index < ((ArrayBackedMap) this.map).length;
    }

    public final void remove() {
        ArrayBackedMap map = (ArrayBackedMap) this.map;
        checkForComodification();
        if (this.lastIndex != -1) {
            map.checkIsMutable();
            map.removeAt(this.lastIndex);
            this.lastIndex = -1;
            // Resyncing here keeps this iterator's own removal from failing the next
            // checkForComodification.
            this.expectedModCount = map.modCount;
            return;
        }
        CoroutineLog.fail("Call next() before removing element from the iterator.");
    }

    public BaseIterator(int unused) {
    }
}
