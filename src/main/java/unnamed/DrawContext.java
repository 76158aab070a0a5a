package unnamed;

/** The canvas a draw scope draws into, its size (packed float width and height) and its transform. */
public final class DrawContext {
    public DrawCanvas canvas;
    public long size;
    public final DrawTransform transform = new DrawTransform(this);
    // The layer being recorded into, null when drawing straight to a canvas.
    public ShadowCache layer;

    public DrawContext(DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public final DrawCanvas canvas() {
        return canvas;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long size) {
        this.size = size;
    }
}
