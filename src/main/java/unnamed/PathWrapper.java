package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** A path over android.graphics.Path. */
public final class PathWrapper {
    public final Path path = new Path();

    public static void addRoundRect(PathWrapper target, RoundedRect rect) {
        target.path.addRoundRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), rect.radii(), Path.Direction.CCW);
    }

    public final void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public final void close() {
        path.close();
    }

    public final void reset() {
        path.reset();
    }

    public final boolean isEmpty() {
        return path.isEmpty();
    }

    public final FloatRect toRect() {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return new FloatRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
