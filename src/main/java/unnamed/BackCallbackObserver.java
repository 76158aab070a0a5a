/*
 * Lifecycle observer that, on ON_CREATE only, passes the host activity's OnBackInvokedDispatcher
 * to the held callback holder so it registers its back callbacks.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackObserver implements StateObserver {
    public BackCallbackHolder callback;
    public ComponentActivity host;

    @Override
    public final void onStateChanged(LifecycleOwner source, Event event) {
        BackCallbackHolder callbackHolder = this.callback;
        Activity activity = this.host;
        // Both fields must be set before ON_CREATE is delivered; every other event does nothing.
        if (event == Event.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
            callbackHolder.registerCallbacks(onBackInvokedDispatcher);
        }
    }
}
