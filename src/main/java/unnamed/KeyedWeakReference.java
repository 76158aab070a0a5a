package unnamed;

import java.lang.ref.WeakReference;

/**
 * Weak reference to a cached value that remembers the key it is stored under.
 */
public final class KeyedWeakReference extends WeakReference {
    public final Object key;

    public KeyedWeakReference(Object key, Object value) {
        super(value);
        this.key = key;
    }
}
