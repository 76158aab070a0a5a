package unnamed;

import android.os.Bundle;

/**
 * Merged binding by kind: 22 is an owner's saved-state registry, 23 its controller (restore and
 * save), 0 a layout node's intrinsics binding (primary is the node, the target its measure policy).
 */
public final class HostBinding {
    public final byte kind;
    public ComponentHolder registry;
    public HostBinding savedState;
    public Object primary;

    public HostBinding(byte kind) {
        this.kind = kind;
    }

    /** The node's current measure policy, which also answers the intrinsic queries. */
    public final MeasurePolicy getLazyTarget() {
        return ((LayoutNode) primary).measurePolicy;
    }

    public final NoArgFunction getProvider(String key) {
        return registry.getProvider(key);
    }

    public final void registerProvider(String key, NoArgFunction provider) {
        registry.registerProvider(key, provider);
    }

    public final Bundle consumeRestored(String key) {
        return registry.consumeRestored(key);
    }

    public final void performRestore(Bundle savedState) {
        registry.performRestore(savedState);
    }

    public final void performSave(Bundle outBundle) {
        registry.performSave(outBundle);
    }
}
