package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * The signal view models bound to their views; a refresh pushes their carrier names.
 */
public final class ViewBinder {
    public final WeakHashMap<View, WeakReference<Object>> boundModels = new WeakHashMap<>();
    public SignalIconHook hook;

    public final void refresh() {
        hook.module.boundSignalModels.putAll(boundModels);
        hook.refreshCarrierNames();
    }
}
