/*
 * Stateless singleton iterable whose iterator() always returns the shared EmptyIterator instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements IterableSource {

    public static final EmptyIterable INSTANCE;

    static {
        INSTANCE = new EmptyIterable();
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

}
