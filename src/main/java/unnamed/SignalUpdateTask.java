package unnamed;

import com.elvetor.circular.hook.runtime.ModuleMain;

/**
 * Hands a native signal view's level to the main thread: the module's caches and the tracker.
 */
public final class SignalUpdateTask implements Runnable {
    public SignalIconHook hook;
    public int subId;
    public int level;
    public String resourceName;

    @Override
    public final void run() {
        ModuleMain module = hook.module;
        // Like the other caches, the maps are cleared rather than trimmed past 8 entries.
        if (module.nativeViewCache.size() > 8) {
            module.nativeViewCache.clear();
            module.viewResourceNames.clear();
        }
        module.nativeViewCache.put(subId, level);
        module.viewResourceNames.put(subId, resourceName);
        NetworkState networks = module.networks;
        if (networks != null) {
            if (networks.viewResources.size() > 8) {
                networks.viewResources.clear();
            }
            networks.viewResources.put(subId, resourceName);
            networks.setNativeViewLevel(subId, level);
        }
    }
}
