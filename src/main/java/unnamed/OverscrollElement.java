package unnamed;

import java.lang.invoke.VarHandle;

/**
 * An element whose only input is orientation. Equality, hashing and update all depend on
 * isVertical alone.
 */
final class OverscrollElement extends ModifierNodeElement {
    public boolean isVertical;

    @Override
    public final Frame create() {
        boolean useVertical = this.isVertical;
        OverscrollNode node = new OverscrollNode();
        node.vertical = useVertical;
        node.velocitySampler = new VelocityComputer();
        node.scale = 1.0F;

        NodeCallback wrapper = new NodeCallback((byte) 1);
        wrapper.node = node;
        VarHandle.storeStoreFence();

        LocalKey nestedScrollInterop = NestedScrollLocals.interop;
        // The node delegates to a scroll connection that wraps a callback pointing back to the
        // node.
        ScrollConnection nestedScrollInteropConnection = new ScrollConnection(null, null, null, wrapper);
        node.delegate(nestedScrollInteropConnection);
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(Frame frame) {
        OverscrollNode node = (OverscrollNode) frame;
        node.getClass();
        boolean useVertical = this.isVertical;
        // Changing orientation cancels the running job, resets the state and restarts only if the
        // node is attached. resetNode runs in every case.
        if (node.vertical != useVertical) {
            TaskHandle job = node.job;
            if (job != null) { job.cancel(null); }
            node.job = null;
            node.resetState();
            node.vertical = useVertical;
            if (node.attached) { node.restart(); }
        }
        LayoutUtilsKt.resetNode(node);
    }

    @Override
    public final int hashCode() {
        int verticalHash = Boolean.hashCode(this.isVertical);
        // Boolean.hashCode(true) is 1231, so a vertical element hashes to 38161.
        return verticalHash * 31;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof OverscrollElement)) {
            return false;
        }
        return this.isVertical == ((OverscrollElement) object).isVertical;
    }

    @Override
    public final String toString() {
        String vertical = String.valueOf(this.isVertical);
        StringBuilder buffer = new StringBuilder("OverscrollElement(isVertical=");
        buffer.append(vertical);
        buffer.append(", onOffsetChanged=");
        // This element has no offset callback, so toString always prints null for it.
        buffer.append("null");
        buffer.append(')');
        return buffer.toString();
    }
}
