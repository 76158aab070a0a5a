/*
 * Yields ints starting at nextValue and advancing by step until the value equal to last; hasMore
 * stays true until that final value has been returned.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, IntIteratorBase {
    public int last;
    public int step;
    public boolean hasMore;
    public int nextValue;

    public final int nextInt() {
        int value = this.nextValue;
        // Reaching last returns it once and clears hasMore. With nextValue 1, step 2 and last 5,
        // the calls yield 1, 3, 5, and a fourth call goes to throwNoSuchElement.
        if (value == this.last) {
            if (hasMore) {
                hasMore = false;
                return value;
            }
            CoroutineLog.throwNoSuchElement();
            return 0;
        }
        this.nextValue = this.step + value;
        return value;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
