package unnamed;

import java.util.Iterator;

/**
 * Merged sequences by kind. Kind 2 is the sequence of the remaining elements of iterator.
 */
public final class IteratorSource implements ItemSequence {
    public final byte kind;
    public Iterator iterator;

    public IteratorSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return this.iterator;
    }
}
