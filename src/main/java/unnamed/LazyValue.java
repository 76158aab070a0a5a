package unnamed;

/**
 * A value computed by its initializer on first use, once, under a lock.
 */
public class LazyValue implements LazyProvider, LazyAccessor, SharedSource {
    static final Object UNSET = new Object();
    NoArgFunction factory;
    volatile Object value = UNSET;

    public LazyValue(NoArgFunction initializer) {
        this.factory = initializer;
    }

    public LazyValue() {
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = factory.invoke();
                factory = null;
            }
            return value;
        }
    }

    public boolean isInitialized() {
        return value != UNSET;
    }
}
