package unnamed;

import java.util.HashMap;

/** Saves a saved-state host (kind 16): its stored states plus the current state of every composed subtree. */
public final class SaveFunction implements TwoArgFunction {
    public final byte kind;

    public SaveFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object e(Object saverScope, Object value) {
        SavedStateRegistryHost holder = (SavedStateRegistryHost) value;
        HashMap saved = new HashMap(holder.values);
        Object[] keys = holder.cache.keys;
        Object[] owners = holder.cache.values;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null && owners[i] != null) {
                java.util.Map state = ((NavHostDelegate) owners[i]).delegate.performSave();
                if (state.isEmpty()) {
                    saved.remove(keys[i]);
                } else {
                    saved.put(keys[i], state);
                }
            }
        }
        return saved.isEmpty() ? null : saved;
    }
}
