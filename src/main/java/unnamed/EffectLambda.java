package unnamed;

/**
 * Disposable effect of a saved-state subtree (kind 15): while composed, the subtree's owner is
 * registered under its key and its earlier saved state is dropped; on release the owner's state is
 * saved under the key again.
 */
public final class EffectLambda implements ActionFunction, Releasable {
    public final byte kind;
    public SavedStateRegistryHost holder;
    public Object key;
    public NavHostDelegate owner;

    public EffectLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object effectScope) {
        if (holder.cache.containsKey(key)) {
            throw new IllegalArgumentException("Key " + key + " was used multiple times");
        }
        holder.values.remove(key);
        holder.cache.put(key, owner);
        return this;
    }

    @Override
    public final void release() {
        if (holder.cache.remove(key) == owner) {
            java.util.Map saved = owner.delegate.performSave();
            if (saved.isEmpty()) {
                holder.values.remove(key);
            } else {
                holder.values.put(key, saved);
            }
        }
    }
}
