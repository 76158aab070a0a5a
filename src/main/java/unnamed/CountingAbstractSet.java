/*
 * An abstract set whose size() always delegates to the subclass's computeSize on each call.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountingAbstractSet<E> extends AbstractSet<E> implements Set<E>, ExtendedScope {
    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
