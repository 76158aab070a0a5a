package unnamed;

import android.os.Bundle;

/**
 * Saved-state registry of an owner: providers by key, the bundle restored at creation, and the
 * save that merges both.
 */
public final class ComponentHolder {
    public LifecycleOwner owner;
    public HookBuilder hook;
    public RegistryLock lock;
    public ListenerMap providers;
    public boolean enabled;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;

    /** Attaches once, while the owner is still INITIALIZED. */
    public final void attach() {
        if (owner.g().state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // An activity's hook adds its recreation observer; a nested owner has none.
        if (hook != null) {
            hook.invoke();
        }
        attached = true;
    }

    public final void performRestore(Bundle savedState) {
        if (!attached) {
            attach();
        }
        if (owner.g().state.isAtLeast(LifecycleState.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + owner.g().state);
        }
        if (restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        restoredState = savedState != null ? savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        restored = true;
    }

    /** Unconsumed restored entries are kept; each provider's bundle overwrites its key. */
    public final void performSave(Bundle outBundle) {
        Bundle saved = new Bundle();
        if (restoredState != null) {
            saved.putAll(restoredState);
        }
        synchronized (lock) {
            Object[] keys = providers.keys;
            Object[] values = providers.values;
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] != null && values[i] != null) {
                    saved.putBundle((String) keys[i], (Bundle) ((NoArgFunction) values[i]).invoke());
                }
            }
        }
        if (!saved.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
        }
    }

    /** Each restored entry may be consumed once; the restored bundle is dropped when empty. */
    public final Bundle consumeRestored(String key) {
        if (!restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle state = restoredState;
        if (state == null || !state.containsKey(key)) {
            return null;
        }
        Bundle result = state.getBundle(key);
        state.remove(key);
        if (state.isEmpty()) {
            restoredState = null;
        }
        return result;
    }

    public final NoArgFunction getProvider(String key) {
        synchronized (lock) {
            return (NoArgFunction) providers.get(key);
        }
    }

    public final void registerProvider(String key, NoArgFunction provider) {
        synchronized (lock) {
            if (providers.get(key) != null) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            providers.put(key, provider);
        }
    }
}
