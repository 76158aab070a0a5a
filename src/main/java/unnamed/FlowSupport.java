/*
 * Wraps an iterator as an ItemSequence and collects an ItemSequence into a List. fromIterator
 * places an IteratorSource of kind 2 inside an AtomicReference held by an AtomicFlow. toList
 * avoids building an ArrayList for zero or one element.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FlowSupport extends AbstractBundleHolder
{
    public static ItemSequence fromIterator(final Iterator iterator) {
        // Calling getClass throws NullPointerException on a null iterator before anything is
        // built.
        iterator.getClass();
        final IteratorSource source = new IteratorSource((byte)2);
        source.iterator = iterator;
        // The fences order each object's field store before that object is published to the next
        // step.
        VarHandle.storeStoreFence();
        final AtomicFlow atomicFlow = new AtomicFlow();
        atomicFlow.reference = new AtomicReference<>(source);
        VarHandle.storeStoreFence();
        return atomicFlow;
    }

    public static List toList(final ItemSequence sequence) {
        final Iterator iterator = sequence.iterator();
        // An empty sequence returns the shared EMPTY list and one element returns an immutable
        // singleton. Only two or more elements build a mutable ArrayList, so callers cannot assume
        // the result is mutable.
        if (!iterator.hasNext()) {
            return EmptyLists.EMPTY;
        }
        final Object next = iterator.next();
        if (!iterator.hasNext()) {
            return Collections.singletonList(next);
        }
        final ArrayList list = new ArrayList();
        list.add(next);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
