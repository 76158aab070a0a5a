package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sequence that can be iterated once: the first iterator call takes the wrapped sequence.
 */
public final class AtomicFlow implements ItemSequence {
    public AtomicReference<ItemSequence> reference;

    @Override
    public Iterator iterator() {
        ItemSequence sequence = this.reference.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
