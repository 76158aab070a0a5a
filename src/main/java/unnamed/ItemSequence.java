package unnamed;

import java.util.Iterator;

/**
 * Sequence of items, read through its iterator.
 */
public interface ItemSequence {
    Iterator iterator();
}
