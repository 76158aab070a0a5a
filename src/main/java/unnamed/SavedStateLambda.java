package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

/**
 * Saves a saved-state handle (kind 2): each provider in owner.spans is asked for its state, which
 * is stored under its key, then all keys and values of owner.source go into the bundle.
 */
public final class SavedStateLambda implements SavedStateProvider {
    public final byte kind;
    public TextLayoutHolder owner;

    public SavedStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Bundle a() {
        for (Object entry : new ArrayList(((Map) owner.spans).entrySet())) {
            Map.Entry provider = (Map.Entry) entry;
            owner.set(((SavedStateProvider) provider.getValue()).a(), (String) provider.getKey());
        }
        Map values = (Map) owner.source;
        Bundle bundle = new Bundle();
        bundle.putSerializable("keys", new ArrayList(values.keySet()));
        bundle.putSerializable("values", new ArrayList(values.values()));
        return bundle;
    }
}
