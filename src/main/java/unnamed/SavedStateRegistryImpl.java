package unnamed;

import android.os.Bundle;

/**
 * State of a saved-state registry: its owner (a), the lock (c) guarding the providers by key (d),
 * whether it is attached (e), the restored bundle (f), whether it was restored (g) and whether
 * saving is allowed (h, between the owner's start and stop).
 */
public final class SavedStateRegistryImpl {
    public final LifecycleOwner a;
    public final Object c = new Object();
    public final MutableScatterMap d = new MutableScatterMap();
    public boolean e;
    public Bundle f;
    public boolean g;
    public boolean h = true;

    public SavedStateRegistryImpl(LifecycleOwner owner) {
        this.a = owner;
    }

    /** Attaches to the owner's lifecycle, which must still be initialized. */
    public final void a() {
        LifecycleRegistry lifecycle = this.a.g();
        if (lifecycle.state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new StateObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Event event) {
                if (event == Event.ON_START) {
                    h = true;
                } else if (event == Event.ON_STOP) {
                    h = false;
                }
            }
        });
        this.e = true;
    }
}
