package unnamed;

import android.window.OnBackInvokedDispatcher;

/**
 * Back input from the platform: while the dispatcher has an enabled handler it keeps a predictive
 * back callback registered with the window's dispatcher at systemPriority, so the gesture reaches
 * the app instead of the system.
 */
public final class BackCallback extends BackNavigationHandler {
    public final OnBackInvokedDispatcher systemDispatcher;
    public final int systemPriority;
    public final BackCallbackAdapter adapter = new BackCallbackAdapter();
    public int priority;
    public boolean registered;

    public BackCallback(OnBackInvokedDispatcher systemDispatcher, int systemPriority) {
        this.systemDispatcher = systemDispatcher;
        this.systemPriority = systemPriority;
        this.adapter.delegate = this;
    }

    public final BackDispatcher getDispatcher() {
        return this.dispatcher;
    }

    /** The gesture completed: a back without a start is started first. */
    public final void handleBack() {
        BackDispatcher owner = this.dispatcher;
        if (owner != null) {
            if (!this.inProgress) {
                owner.startBack(this, null);
            }
            owner.completeBack(this);
        }
        this.inProgress = false;
    }

    @Override
    public final void onEnabledChanged(boolean hasEnabledHandler) {
        if (hasEnabledHandler && !this.registered) {
            this.systemDispatcher.registerOnBackInvokedCallback(this.systemPriority, this.adapter);
            this.registered = true;
        } else if (!hasEnabledHandler && this.registered) {
            this.systemDispatcher.unregisterOnBackInvokedCallback(this.adapter);
            this.registered = false;
        }
    }
}
