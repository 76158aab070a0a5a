package unnamed;

/**
 * A drawing surface. Implementations supply every operation except drawRectDefault.
 */
public interface DrawingSurface {
    /**
     * Passes the rect's four edges with op 1 to drawRoundRect, so rect must be non-null.
     */
    static void drawRectDefault(DrawingSurface canvas, FloatRect rect) {
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void translate(float dx, float dy);

    void drawCircle(float radius, long center, PaintWrapper paint);

    void drawImageRegion(Controller image, long srcOffset, long srcSize, long dstOffset, PaintWrapper paint);

    void drawRoundRect(float left, float top, float right, float bottom, int op);

    void scale(float sx, float sy);

    void drawImage(Controller image, long topLeft, PaintWrapper paint);

    void drawPath(PathWrapper path, PaintWrapper paint);

    void save();

    void restore();

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintWrapper paint);

    void begin();

    void drawLine(long start, long end, PaintWrapper paint);

    void finish();

    void drawRect(FloatRect rect, PaintWrapper paint);

    void drawOval(float left, float top, float right, float bottom, PaintWrapper paint);

    void transform(float[] matrix);

    void sync();

    void clipPath(PathWrapper path);

    void drawPieSlice(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintWrapper paint);
}
