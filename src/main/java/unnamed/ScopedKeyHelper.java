/*
 * Provides a default ValueSpec built from an EventDispatcher, plus a helper that appends a new
 * FreshKey to a Combinable.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ScopedKeyHelper {
    public static final ValueSpec defaultSpec;

    static {
        defaultSpec = Comparisons.specOf(new EventDispatcher((byte) 19));
    }

    public static final Combinable wrapWithFreshKey(Combinable content) {
        FreshKey key = new FreshKey();
        VarHandle.storeStoreFence();
        return content.andThen(key);
    }
}
