package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/** The drawing surface over an android.graphics.Canvas; positions and sizes come packed as float or int pairs. */
public final class DrawCanvas implements DrawingSurface {
    public Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    @Override
    public final void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    @Override
    public final void drawCircle(float radius, long center, PaintWrapper paint) {
        canvas.drawCircle(x(center), y(center), radius, paint.paint);
    }

    @Override
    public final void drawImageRegion(Controller image, long srcOffset, long srcSize, long dstOffset, PaintWrapper paint) {
        int sx = (int) (srcOffset >> 32);
        int sy = (int) srcOffset;
        int w = (int) (srcSize >> 32);
        int h = (int) srcSize;
        int dx = (int) (dstOffset >> 32);
        int dy = (int) dstOffset;
        canvas.drawBitmap(image.getBitmap(), new Rect(sx, sy, sx + w, sy + h), new Rect(dx, dy, dx + w, dy + h), paint.paint);
    }

    // Clips to the rectangle; op 0 cuts it out, 1 intersects with it.
    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, int op) {
        if (op == 0) {
            canvas.clipOutRect(left, top, right, bottom);
        } else {
            canvas.clipRect(left, top, right, bottom);
        }
    }

    @Override
    public final void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }

    @Override
    public final void drawImage(Controller image, long topLeft, PaintWrapper paint) {
        canvas.drawBitmap(image.getBitmap(), x(topLeft), y(topLeft), paint.paint);
    }

    @Override
    public final void drawPath(PathWrapper path, PaintWrapper paint) {
        canvas.drawPath(path.path, paint.paint);
    }

    @Override
    public final void save() {
        canvas.save();
    }

    @Override
    public final void restore() {
        canvas.restore();
    }

    public final void saveLayer(FloatRect bounds, PaintWrapper paint) {
        canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.paint);
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintWrapper paint) {
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.paint);
    }

    @Override
    public final void begin() {
        canvas.enableZ();
    }

    @Override
    public final void drawLine(long start, long end, PaintWrapper paint) {
        canvas.drawLine(x(start), y(start), x(end), y(end), paint.paint);
    }

    @Override
    public final void finish() {
        canvas.disableZ();
    }

    @Override
    public final void drawRect(FloatRect rect, PaintWrapper paint) {
        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint.paint);
    }

    public final void drawRect(float left, float top, float right, float bottom, PaintWrapper paint) {
        canvas.drawRect(left, top, right, bottom, paint.paint);
    }

    @Override
    public final void drawOval(float left, float top, float right, float bottom, PaintWrapper paint) {
        canvas.drawOval(left, top, right, bottom, paint.paint);
    }

    // Concatenates a 4x4 column-major matrix, keeping its 2D part.
    @Override
    public final void transform(float[] m) {
        Matrix matrix = new Matrix();
        matrix.setValues(new float[] {m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
        canvas.concat(matrix);
    }

    // Nothing is buffered between the calls above and the Android canvas.
    @Override
    public final void sync() {
    }

    @Override
    public final void clipPath(PathWrapper path) {
        canvas.clipPath(path.path);
    }

    @Override
    public final void drawPieSlice(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintWrapper paint) {
        canvas.drawArc(new RectF(left, top, right, bottom), startAngle, sweepAngle, true, paint.paint);
    }
}
