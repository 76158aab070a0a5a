package unnamed;

import android.os.Bundle;

import java.lang.invoke.VarHandle;

/**
 * Saved state of one composed subtree: as a registry it restores through the subtree's restorable
 * registry (delegate); as an owner it has a lifecycle that is always resumed and a saved-state
 * registry restored from the subtree's bundle.
 */
public final class NavHostDelegate extends StateRegistry implements LifecycleOwner {
    public RestorableRegistry delegate;
    public LifecycleRegistry lifecycle;
    public ComponentHolder registry;

    @Override
    public final Object restore(String key) {
        return delegate.restore(key);
    }

    @Override
    public final LifecycleRegistry g() {
        if (lifecycle == null) {
            lifecycle = new LifecycleRegistry(this, false);
        }
        return lifecycle;
    }

    /** Creates the registry when missing and restores it from bundle. */
    public final void ensureHost(Bundle bundle) {
        if (registry == null) {
            ComponentHolder holder = new ComponentHolder();
            holder.owner = this;
            holder.lock = new RegistryLock();
            holder.providers = new ListenerMap();
            holder.enabled = true;
            VarHandle.storeStoreFence();
            registry = holder;
            holder.performRestore(bundle);
            g().moveTo(LifecycleState.RESUMED);
        }
    }

    public final void performSave(Bundle out) {
        ensureHost(null);
        registry.performSave(out);
    }
}
