/*
 * Holds a back-press Runnable and lazily builds a DispatcherHolder through a HookBuilder whose
 * owner is this object. registerCallbacks then adds two BackCallback wrappers around the system
 * OnBackInvokedDispatcher, built with 0 and 1000000, in that order.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import java.lang.invoke.VarHandle;

public final class BackCallbackHolder {

    public final Runnable callback;
    public final LazyValue callbackRegistry;

    public BackCallbackHolder(Runnable callback) {
        this.callback = callback;
        final HookBuilder builder = new HookBuilder((byte) 23);
        builder.owner = this;
        // The fence keeps the owner store ordered before the builder is handed to LazyValue, so
        // whoever later resolves it sees the owner set.
        VarHandle.storeStoreFence();
        callbackRegistry = new LazyValue(builder);
    }

    public final BackDispatcher getDispatcher() {
        // Each call goes through the lazy value, so the holder is built on the first call and
        // reused after that.
        return ((DispatcherHolder) callbackRegistry.getValue()).dispatcher;
    }

    public final void registerCallbacks(OnBackInvokedDispatcher systemDispatcher) {
        getDispatcher().addCallback(new BackCallback(systemDispatcher, 0), 1);
        getDispatcher().addCallback(new BackCallback(systemDispatcher, 1000000), 0);
    }

}
