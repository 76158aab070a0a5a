package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackObserver implements LifecycleListener {
    public BackCallbackHolder callback;
    public HostActivity host;

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        BackCallbackHolder callbackHolder = this.callback;
        Activity activity = this.host;
        // Callbacks are registered only on ON_CREATE; every other event is ignored. callback and
        // host must already be set when that event arrives.
        if (event == LifecycleEvent.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
            callbackHolder.registerCallbacks(onBackInvokedDispatcher);
        }
    }
}
