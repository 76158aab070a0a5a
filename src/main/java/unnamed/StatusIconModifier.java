/*
 * Maps the six fields onto a ToggleableClickNode. create builds a node with a Params callback and
 * a NodeRef pointing back at it, and update reuses an existing node, invalidating it only when
 * enabled changes.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Element that builds and updates a ToggleableClickNode from its six fields; equals and hashCode cover all
 * six.
 */
final class StatusIconModifier extends ModifierNodeElement {
    public boolean enabled;
    public Outline shape;
    public boolean clip;
    public boolean fill;
    public ColorMode mode;
    public Tag tag;

    public StatusIconModifier() {
    }

    @Override
    public final Frame create() {
        boolean enabled = this.enabled;
        Outline shape = this.shape;
        boolean clip = this.clip;
        boolean fill = this.fill;
        ColorMode mode = this.mode;
        Tag tag = this.tag;
        // Params carries tag and enabled, and the fence orders these writes before Params is
        // handed to the node.
        Params params = new Params((byte) 4);
        params.callback = tag;
        params.value = enabled;
        VarHandle.storeStoreFence();
        ToggleableClickNode node = new ToggleableClickNode(shape, null, clip, fill, null, mode, params);
        node.enabled = enabled;
        node.tag = tag;
        NodeRef nodeRef = new NodeRef((byte) 11);
        nodeRef.node = node;
        // The fences order NodeRef's node field before it is stored in node.ref, and node.ref
        // before the node is returned.
        VarHandle.storeStoreFence();
        node.ref = nodeRef;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(Frame frame) {
        ToggleableClickNode node = (ToggleableClickNode) frame;
        boolean enabled = this.enabled;
        Outline shape = this.shape;
        boolean clip = this.clip;
        boolean fill = this.fill;
        ColorMode mode = this.mode;
        Tag tag = this.tag;
        // Only a change of enabled causes invalidation; the other fields go through node.update on
        // every call, together with the NodeRef made in create.
        if (node.enabled != enabled) {
            node.enabled = enabled;
            LayoutUtils.invalidateNode(node);
        }
        node.tag = tag;
        node.update(shape, null, clip, fill, null, mode, node.ref);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class otherClass = other.getClass();
                if (StatusIconModifier.class == otherClass) {
                    StatusIconModifier that = (StatusIconModifier) other;
                    // The tag is compared by reference, while shape and mode are compared through
                    // Comparisons.equal.
                    if (this.enabled == that.enabled && Comparisons.equal(this.shape, that.shape) && this.clip == that.clip && this.fill == that.fill && Comparisons.equal(this.mode, that.mode) && this.tag == that.tag) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = Boolean.hashCode(this.enabled) * 31;
        Outline shape = this.shape;
        int h2 = h + (shape != null ? shape.hashCode() : 0);
        // 961 is 31 squared, so shape's term is multiplied twice before clip is combined.
        int h3 = h2 * 961;
        int h4 = HashUtil.combine(this.clip, h3, 31);
        int h5 = HashUtil.combine(this.fill, h4, 31);
        ColorMode mode = this.mode;
        // mode contributes the hash of its value field, or 0 when mode is null.
        int h6 = (h5 + (mode != null ? Integer.hashCode(mode.value) : 0)) * 31;
        return this.tag.hashCode() + h6;
    }
}
