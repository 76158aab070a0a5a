/*
 * Draws a three-part glyph whose thickness follows a level and places it on a canvas. The
 * constructor builds three closed cubic outlines, empty fill paths of the same count and two
 * anti-aliased paints. setLevel must run before drawing, because the fill paths start empty and
 * the bounds start as zero. setLevel turns each outline into a fill path, thinned or thickened by
 * the stroke outline, and recomputes the bounds. drawScaled uses those bounds to centre and scale
 * the glyph, and drawFills paints each fill path with an alpha that depends on its index.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class CheckIcon {
    /**
     * Starts at -1 so that the first setLevel call rebuilds the paths for any level other than -1.
     */
    public int currentLevel;

    public final RectF bounds;
    public final Paint fillPaint;
    /**
     * Index-matched with outlinePaths, and rebuilt by setLevel from the outline at the same index.
     */
    public final Path[] fillPaths;
    public final Paint strokePaint;
    public final Path scratchPath;
    public final Path[] outlinePaths;

    public CheckIcon() {
        Path head = new Path();
        head.moveTo(58.5f, 38.92f);
        head.cubicTo(66.15f, 38.64f, 74.85f, 41.07f, 81.3f, 45.15f);
        head.cubicTo(82.68f, 46.02f, 84.11f, 46.96f, 84.44f, 48.7f);
        head.cubicTo(84.95f, 51.45f, 82.28f, 53.91f, 79.58f, 53.23f);
        head.cubicTo(78.76f, 53.02f, 78.09f, 52.42f, 77.38f, 51.98f);
        head.cubicTo(73.09f, 49.33f, 68.03f, 47.47f, 62.99f, 46.92f);
        head.cubicTo(56.17f, 46.17f, 49.75f, 47.97f, 43.93f, 51.41f);
        head.cubicTo(41.92f, 52.6f, 40.33f, 54.25f, 37.8f, 53.13f);
        head.cubicTo(35.7f, 52.2f, 34.88f, 49.7f, 36.01f, 47.7f);
        head.cubicTo(36.7f, 46.47f, 38.71f, 45.3f, 39.92f, 44.58f);
        head.cubicTo(45.35f, 41.38f, 52.17f, 39.15f, 58.5f, 38.92f);
        head.close();

        Path torso = new Path();
        torso.moveTo(58.72f, 51.32f);
        torso.cubicTo(62.89f, 51.15f, 67.13f, 52.13f, 70.8f, 54.07f);
        torso.cubicTo(72.23f, 54.82f, 74.32f, 56.05f, 74.95f, 57.6f);
        torso.cubicTo(75.94f, 60.01f, 74.14f, 62.83f, 71.55f, 62.97f);
        torso.cubicTo(69.89f, 63.07f, 69.55f, 62.55f, 68.31f, 61.75f);
        torso.cubicTo(63.04f, 58.34f, 56.45f, 58.29f, 51.14f, 61.66f);
        torso.cubicTo(50.51f, 62.06f, 49.9f, 62.64f, 49.17f, 62.83f);
        torso.cubicTo(45.48f, 63.81f, 42.53f, 59.79f, 44.94f, 56.7f);
        torso.cubicTo(46.05f, 55.29f, 48.23f, 54.13f, 49.86f, 53.42f);
        torso.cubicTo(52.64f, 52.2f, 55.67f, 51.44f, 58.72f, 51.32f);
        torso.close();

        Path hand = new Path();
        hand.moveTo(59.05f, 63.97f);
        hand.cubicTo(61.34f, 63.86f, 64.49f, 64.55f, 66.23f, 66.14f);
        hand.cubicTo(67.77f, 67.55f, 66.91f, 69.05f, 65.81f, 70.33f);
        hand.cubicTo(64.88f, 71.41f, 63.83f, 72.54f, 62.85f, 73.58f);
        hand.cubicTo(62.06f, 74.42f, 61.31f, 75.36f, 60.07f, 75.45f);
        hand.cubicTo(59.1f, 75.51f, 58.35f, 75.27f, 57.65f, 74.61f);
        hand.cubicTo(56.52f, 73.53f, 55.31f, 72.15f, 54.25f, 70.98f);
        hand.cubicTo(53.85f, 70.54f, 53.33f, 70.01f, 52.99f, 69.54f);
        hand.cubicTo(50.45f, 66.01f, 56.51f, 64.1f, 59.05f, 63.97f);
        hand.close();

        // Order matters: drawFills compares alpha with the index, so hand is index 0, torso 1 and
        // head 2.
        outlinePaths = new Path[] {hand, torso, head};
        fillPaths = new Path[] {new Path(), new Path(), new Path()};
        scratchPath = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        currentLevel = -1;
    }

    /**
     * A path at index i gets base alpha 255 when alpha exceeds i and 102 otherwise, scaled by
     * phase. For example, alpha 2 with phase 0.5 gives hand and torso round(127.5) = 128 and head
     * 51. That value is then blended through computeAlphaBlend with alphaFr and the colour.
     */
    public final void drawFills(Canvas canvas, int color, int alpha, float alphaFr, float phase) {
        Path[] paths = this.fillPaths;
        int i = 0;
        int length = paths.length;
        while (i < length) {
            int branchAlpha = alpha > i ? 255 : 102;
            int combinedAlpha = Math.round(branchAlpha * phase);
            Paint paint = this.fillPaint;
            paint.setColor(color);
            paint.setAlpha(UiHelpers.computeAlphaBlend(alphaFr, color, combinedAlpha));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(paths[i], paint);
            ++i;
        }
    }

    public final void drawScaled(Canvas canvas, int color, int alpha, float cx, float cy, float scale, float alphaFr) {
        RectF rectF = bounds;
        // Nothing is drawn for a non-finite or non-positive scale, or for alphaFr at or below
        // zero.
        if (Float.isFinite(scale) && !(scale <= 0.0f) && !(alphaFr <= 0.0f)) {
            int save = canvas.save();
            try {
                // After translating by c minus centre times scale and then scaling, the bounds
                // centre lands exactly on (cx, cy). For example, centre 60 with scale 2 and cx 100
                // translates by -20, and 60 * 2 - 20 = 100.
                canvas.translate(cx - rectF.centerX() * scale, cy - rectF.centerY() * scale);
                canvas.scale(scale, scale);
                drawFills(canvas, color, alpha, UtilityHelpers.clamp01(alphaFr), 1.0f);
            } finally {
                // Runs in finally so the canvas state is restored even if drawing throws.
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * The level is clamped by clampWeight and treated as a percentage; a repeat of the current
     * level returns early without touching the paths.
     */
    public final void setLevel(int alpha) {
        alpha = UiHelpers.clampWeight(alpha);
        final int i = alpha;
        if (currentLevel == i) return;
        currentLevel = i;
        float fraction = (float) i / 100.0f;
        float anchor = 1.0f;
        Paint stroke = strokePaint;
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeJoin(Paint.Join.ROUND);
        stroke.setStrokeCap(Paint.Cap.ROUND);
        Path[] outlines = outlinePaths;
        for (int i2 = 0; i2 < outlines.length; ++i2) {
            fillPaths[i2].reset();
            fillPaths[i2].set(outlines[i2]);
            // At level 100 the outline is copied unchanged. Otherwise the stroke width is
            // |fraction - 1| * 7. For example, level 60 gives width 2.8, and differencing the
            // stroked outline trims 1.4 from each edge.
            if (i != 100) {
                // grow the shape above 100 and shrink it below by the stroke outline
                stroke.setStrokeWidth(Math.abs(fraction - anchor) * 7.0f);
                scratchPath.reset();
                stroke.getFillPath(outlines[i2], scratchPath);
                // If the path operation fails, the unmodified outline is kept for that part.
                if (!fillPaths[i2].op(scratchPath, fraction > anchor ? Path.Op.UNION : Path.Op.DIFFERENCE)) {
                    fillPaths[i2].set(outlines[i2]);
                }
            }
        }
        // The bounds are widened by 3.5 * fraction on the left, right and top, and grow at the
        // bottom only above level 100. For example, level 100 gives (35.5, 38.5, 84.5, 75.85).
        float halfStroke = 3.5f * fraction;
        float outerRight = 81f;
        float furthest = 39f;
        float x1 = furthest - halfStroke;
        float farthestEndX = outerRight + halfStroke;
        float x2 = Math.max(0.0f, fraction - anchor) * 3.5f;
        float y2 = x2 + 75.85f;
        float y1 = 42f - halfStroke;
        this.bounds.set(x1, y1, farthestEndX, y2);
    }
}
