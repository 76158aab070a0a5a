package unnamed;

import android.os.Bundle;

/**
 * State of a saved-state registry: its owner, the lock guarding the providers by key, whether it is
 * attached, the restored bundle, whether it was restored and whether saving is allowed (between
 * the owner's start and stop).
 */
public final class SavedStateRegistryImpl {
    public final LifecycleOwner lifecycleOwner;
    public final Object lock = new Object();
    public final MutableScatterMap providers = new MutableScatterMap();
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public boolean savingAllowed = true;

    public SavedStateRegistryImpl(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /** Attaches to the owner's lifecycle, which must still be initialized. */
    public final void attach() {
        LifecycleRegistry lifecycle = this.lifecycleOwner.g();
        if (lifecycle.state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new StateObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Event event) {
                if (event == Event.ON_START) {
                    savingAllowed = true;
                } else if (event == Event.ON_STOP) {
                    savingAllowed = false;
                }
            }
        });
        this.attached = true;
    }
}
