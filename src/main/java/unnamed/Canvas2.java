package unnamed;

/**
 * A drawing surface. Implementations supply every operation except drawRectDefault.
 */
public interface Canvas2 {
    /**
     * Passes the rect's four edges with op 1 to drawRoundRect, so rect must be non-null.
     */
    static void drawRectDefault(Canvas2 canvas, Rect2 rect) {
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void translate(float dx, float dy);

    void drawCircle(float radius, long center, Paint2 paint);

    void drawImageRegion(Controller image, long srcOffset, long srcSize, long dstOffset, Paint2 paint);

    void drawRoundRect(float left, float top, float right, float bottom, int op);

    void scale(float sx, float sy);

    void drawImage(Controller image, long topLeft, Paint2 paint);

    void drawPath(Path2 path, Paint2 paint);

    void save();

    void restore();

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint2 paint);

    void begin();

    void drawLine(long start, long end, Paint2 paint);

    void finish();

    void drawRect(Rect2 rect, Paint2 paint);

    void drawOval(float left, float top, float right, float bottom, Paint2 paint);

    void transform(float[] matrix);

    void sync();

    void clipPath(Path2 path);

    void drawPieSlice(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint2 paint);
}
