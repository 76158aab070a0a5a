/*
 * Modifier element that creates a ShapeModifierNode with its ShapeSpec. On update it replaces the
 * node's shape and calls onShapeChanged only when the spec differs. equals and hashCode follow
 * shape alone.
 */
package unnamed;

final class ShapeModifierElement extends ModifierNodeElement {
    public ShapeSpec shape;

    @Override
    public final Frame createNode() {
        return new ShapeModifierNode(shape);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapeModifierElement)) {
            return false;
        }
        return Comparisons.equalsSafe(((ShapeModifierElement) other).shape, shape);
    }

    @Override
    public final void updateNode(Frame frame) {
        ShapeModifierNode node = (ShapeModifierNode) frame;
        ShapeSpec shape = this.shape;
        if (!Comparisons.equalsSafe(shape, node.shape)) {
            // The new shape is stored before onShapeChanged runs, so the callback sees the new
            // value.
            node.shape = shape;
            node.onShapeChanged();
        }
    }

    @Override
    public final int hashCode() {
        return shape.hashCode();
    }

    public ShapeModifierElement() {}
}
