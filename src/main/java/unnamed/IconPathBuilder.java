package unnamed;

import android.graphics.RectF;

/** Builds the path of a vector icon command by command. */
public final class IconPathBuilder {
    public final PathWrapper path = new PathWrapper();
    private float x;
    private float y;
    private float startX;
    private float startY;

    public final void moveTo(float x, float y) {
        path.moveTo(x, y);
        this.x = startX = x;
        this.y = startY = y;
    }

    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
        this.x = x;
        this.y = y;
    }

    public final void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        x = x3;
        y = y3;
    }

    // Half an ellipse of radii rx and ry from the current point to x on the same line, clockwise.
    public final void arcTo(float rx, float ry, float endX) {
        float cx = (x + endX) / 2.0F;
        path.path.arcTo(new RectF(cx - rx, y - ry, cx + rx, y + ry), endX < x ? 0.0F : 180.0F, 180.0F, false);
        x = endX;
    }

    public final void close() {
        path.close();
        x = startX;
        y = startY;
    }
}
