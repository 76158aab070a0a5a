package unnamed;

/**
 * Padding modifier: start, top, end and bottom in dp, around the content. Start and end follow
 * the layout direction.
 */
public final class PaddingElement extends ModifierNodeElement {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final Frame createNode() {
        PaddingFrame node = new PaddingFrame();
        updateNode(node);
        return node;
    }

    @Override
    public final void updateNode(Frame node) {
        PaddingFrame padding = (PaddingFrame) node;
        padding.left = this.start;
        padding.top = this.top;
        padding.right = this.end;
        padding.bottom = this.bottom;
        padding.flag = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PaddingElement)) {
            return false;
        }
        PaddingElement padding = (PaddingElement) other;
        return padding.start == this.start && padding.top == this.top && padding.end == this.end && padding.bottom == this.bottom;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(this.start) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.end)) * 31 + Float.hashCode(this.bottom);
    }
}
