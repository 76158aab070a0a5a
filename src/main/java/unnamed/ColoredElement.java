/*
 * Describes a background fill from a color, an optional brush and a shape factory. It builds a
 * BackgroundNode from them and pushes later changes onto the existing node. equals and hashCode
 * cover the same three values, with alpha fixed at 1.0.
 */
package unnamed;

final class ColoredElement extends ModifierNodeElement {
    public final long color;

    public final Brush brush;

    public final NodeFactory tint;

    /**
     * Flag bit 1 replaces color with transparent, and bit 2 drops the brush to null.
     * flags 3 does both.
     */
    public ColoredElement(long color, Brush brush, NodeFactory tint, int flags) {
        long b;
        Brush actualBrush;
        // With bit 1 set, the color becomes a fully transparent packed color; with flags 1 alone,
        // the brush is kept.
        if ((flags & 1) != 0) {
            b = ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceRefs.u);
        } else b = color;
        if ((flags & 2) != 0) actualBrush = null;
        else actualBrush = brush;
        this.color = b;
        this.brush = actualBrush;
        this.tint = tint;
    }

    @Override
    public Frame create() {
        BackgroundNode node = new BackgroundNode();
        node.color = this.color;
        node.brush = this.brush;
        node.alpha = 1.0F;
        node.shape = tint;
        // create sets outlineSize to this fixed packed constant; update leaves outlineSize as it
        // is.
        node.outlineSize = 9205357640488583168L;
        return node;
    }

    @Override
    public boolean equals(Object o) {
        ColoredElement other = o instanceof ColoredElement ? (ColoredElement) o : null;
        if (other == null) {
            return false;
        }
        // Color is compared through ColorEquality.a rather than by raw bits.
        return ColorEquality.a(this.color, other.color)
                && Comparisons.equal(this.brush, other.brush)
                && Comparisons.equal(this.tint, other.tint);
    }

    @Override
    public void update(Frame node) {
        BackgroundNode bgNode = (BackgroundNode) node;
        bgNode.color = this.color;
        bgNode.brush = this.brush;
        bgNode.alpha = 1.0F;
        NodeFactory current;
        current = bgNode.shape;
        NodeFactory value = this.tint;
        // Only a changed shape invalidates the node, so a change to color or brush alone skips
        // invalidateNode; relayoutIfNeeded still runs on every update.
        if (!Comparisons.equal(current, value)) {
            bgNode.shape = value;
            LayoutUtils.invalidateNode(bgNode);
        }
        CapsuleLayoutUtils.relayoutIfNeeded(bgNode);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.color) * 31;
        Brush brush = this.brush;
        // 1065353216 == Float.hashCode(1.0F), the fixed alpha
        result = ((result + (brush != null ? brush.hashCode() : 0)) * 31 + 1065353216) * 31;
        return this.tint.hashCode() + result;
    }
}
