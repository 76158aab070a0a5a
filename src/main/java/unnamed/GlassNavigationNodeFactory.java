/*
 * Modifier element that builds a GlassNavigationNode tied to model and rebinds existing nodes when
 * the model changes; equality is model identity and the hash is the model's own hash.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class GlassNavigationNodeFactory extends ModifierNodeElement {
    public GlassModel model;

    public GlassNavigationNodeFactory() {
    }

    @Override
    public final Frame create() {
        GlassModel m = this.model;
        GlassNavigationNode n = new GlassNavigationNode();
        n.model = m;
        DispatchFunction fn = new DispatchFunction((byte) 10);
        fn.target = n;
        // The fences order the handler's target write before the handler is stored on the node,
        // and the node's fields before the node is returned.
        VarHandle.storeStoreFence();
        n.handler = fn;
        VarHandle.storeStoreFence();
        return n;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GlassNavigationNodeFactory)) {
            return false;
        } else {
            GlassModel m = this.model;
            GlassNavigationNodeFactory that = (GlassNavigationNodeFactory) other;
            return m == that.model;
        }
    }

    @Override
    public final void update(Frame node) {
        GlassNavigationNode sn = (GlassNavigationNode) node;
        GlassModel m = this.model;
        sn.model = m;
        // Only an attached node re-attaches its handler to the new model; a detached node just
        // records it.
        if (sn.isAttached) {
            m.attach(sn.handler);
        }

    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }
}
