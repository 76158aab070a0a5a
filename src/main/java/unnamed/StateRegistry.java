package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registry of keyed state. As an activity's result registry it keeps request codes by key, the
 * launched keys and the pending results, saved to and restored from a bundle. As a restorable
 * registry it hands each restored value out once per key (restore).
 */
public class StateRegistry {
    public Map codeToKey;
    public Map keyToCode;
    public List launchedKeys;
    public Map callbacks;
    public Map parsedResults;
    public Bundle pendingResults;
    // Restored values by key, each a list consumed from the front.
    public Map restored;

    public final void onSaveInstanceState(Bundle outState) {
        outState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(keyToCode.values()));
        outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(keyToCode.keySet()));
        outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(launchedKeys));
        outState.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(pendingResults));
    }

    public final void onRestoreInstanceState(Bundle savedState) {
        ArrayList codes = savedState.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
        ArrayList keys = savedState.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
        if (keys == null || codes == null) {
            return;
        }
        ArrayList launched = savedState.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS");
        if (launched != null) {
            launchedKeys.addAll(launched);
        }
        Bundle pending = savedState.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT");
        if (pending != null) {
            pendingResults.putAll(pending);
        }
        for (int i = 0; i < keys.size(); i++) {
            Object key = keys.get(i);
            // A key registered again before the restore keeps its new code.
            if (keyToCode.containsKey(key)) {
                Object code = keyToCode.remove(key);
                if (!pendingResults.containsKey((String) key)) {
                    codeToKey.remove(code);
                }
            }
            Object code = codes.get(i);
            codeToKey.put(code, key);
            keyToCode.put(key, code);
        }
    }

    /** The first value restored under key, removed so that the next call gets the one after. */
    public Object restore(String key) {
        if (restored == null) {
            return null;
        }
        List values = (List) restored.remove(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        if (values.size() > 1) {
            restored.put(key, values.subList(1, values.size()));
        }
        return values.get(0);
    }
}
