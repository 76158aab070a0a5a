package unnamed;

/** Clips its content to a shape; the outline is made again when the shape or the size changes. */
public final class ShapeModifierNode extends Frame implements NodeLifecycle {
    public ShapeSpec shape;
    private PathWrapper clip;
    private long clipSize = -1L;

    public ShapeModifierNode(ShapeSpec shape) {
        this.shape = shape;
    }

    public final void onShapeChanged() {
        clip = null;
    }

    @Override
    public final void draw(DrawScope scope) {
        long size = scope.getSize();
        if (clip == null || clipSize != size) {
            BatteryIndicatorUtils outline = shape.create(size, scope.getLayoutDirection(), scope);
            clip = ShapeBase.pathOf(outline);
            clipSize = size;
        }
        DrawCanvas canvas = scope.getCanvas().canvas();
        canvas.save();
        try {
            canvas.clipPath(clip);
            scope.drawContent();
        } finally {
            canvas.restore();
        }
    }
}
