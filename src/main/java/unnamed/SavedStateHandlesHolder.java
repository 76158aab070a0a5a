package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

/**
 * Saved state of the activity's state handles: restored once from the registry, saved as one
 * bundle per handle key.
 */
public final class SavedStateHandlesHolder implements NoArgFunction {
    public HostBinding registry;
    public LazyValue handles;
    public boolean restored;
    public Bundle restoredState;

    public final void performRestore() {
        if (restored) {
            return;
        }
        Bundle consumed = registry.consumeRestored("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle state = new Bundle();
        if (restoredState != null) {
            state.putAll(restoredState);
        }
        if (consumed != null) {
            state.putAll(consumed);
        }
        restoredState = state;
        restored = true;
        handles.getValue();
    }

    /** Restored handles not yet claimed are kept; each live handle's bundle replaces its entry. */
    @Override
    public final Object invoke() {
        Bundle out = new Bundle();
        if (restoredState != null) {
            out.putAll(restoredState);
        }
        Iterator it = ((Map) handles.getValue()).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            out.putBundle((String) entry.getKey(), (Bundle) entry.getValue());
        }
        restored = false;
        return out;
    }
}
