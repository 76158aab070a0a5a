/*
 * Holds a value that is computed on first read. e equal to LayoutHelper.instance means unset,
 * until getValue runs initializer and stores the result by compare-and-set.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy extends LazyValue implements Serializable {
    public static final AtomicReferenceFieldUpdater UPDATER;
    public volatile NoArgFunction initializer;
    // Looked up by name through UPDATER
    public volatile Object e;

    @Override
    public final boolean isInitialized() {
        return this.e != LayoutHelper.instance;
    }

    @Override
    public final Object getValue() {
        var current = this.e;
        LayoutHelper unset = LayoutHelper.instance;

        if (current != unset) {
            return current;
        }
        NoArgFunction init = this.initializer;
        if (init != null) {
            Object newValue = init.invoke();
            // The swap succeeds only from the unset marker, so one result is kept even if two
            // threads run the initializer. The loser returns whatever e holds, as does a reader
            // that finds initializer already cleared.
            if (UPDATER.compareAndSet(this, unset, newValue)) {
                this.initializer = null;
                return newValue;
            }
        }

        return this.e;
    }

    @Override
    public final String toString() {
        if (this.isInitialized()) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }

    static {
        UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "e");
    }
}
