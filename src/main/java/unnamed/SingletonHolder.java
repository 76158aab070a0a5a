/*
 * Holds a single ProcessState created once in the static initializer, and a default scope computed
 * lazily.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class SingletonHolder {
    public static final ProcessState INSTANCE;
    public static final LazyValue DEFAULT_SCOPE = Comparisons.lazy(new StaticDispatchFunction((byte) 23));

    static {
        ProcessState sharedProcessInstance = new ProcessState();
        // The fence keeps the ProcessState's construction writes ordered before its publication in
        // INSTANCE.
        VarHandle.storeStoreFence();
        INSTANCE = sharedProcessInstance;
    }
}
