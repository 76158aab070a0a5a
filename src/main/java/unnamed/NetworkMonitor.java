package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.List;

/**
 * The network tracker as the battery hosts read it, with the small float helpers that the row
 * and drawing code share.
 */
public interface NetworkMonitor {
    boolean isMeasurementFresh();

    String dumpState();

    static boolean isPositive(float value) {
        return value > 0.0F;
    }

    /** value / size, or 0 for an empty size. */
    static float safeRatio(float value, int size) {
        return size > 0 ? value / size : 0.0F;
    }

    static float w(float value, int size) {
        return safeRatio(value, size);
    }

    /** The offset that centres an extent of size within total, around position. */
    static float centerWithin(float position, float size, int total) {
        return Math.max(0.0F, Math.min(total - size, position - size / 2.0F));
    }

    /** Appends the vector path elements to path. */
    static void appendPaths(List elements, PathWrapper path) {
        for (Object element : elements) {
            ((PathElement) element).appendTo(path);
        }
    }

    /**
     * Strokes the shape's outline, width wide, in the stroke's colour, then each highlight as a
     * vertical gradient from its colour at start to clear at end (fractions of the height).
     */
    static void drawOutline(DrawScope scope, GlassShape shape, PopupStroke stroke, float width) {
        long size = scope.getSize();
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        Path path = ShapeBase.pathOf(shape.create(size, scope.getLayoutDirection(), scope)).path;
        Canvas canvas = scope.getCanvas().canvas.canvas;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(ColorConversions.toArgb(stroke.color));
        canvas.drawPath(path, paint);
        for (StrokeHighlight highlight : new StrokeHighlight[]{stroke.first, stroke.second}) {
            if (highlight == null) {
                continue;
            }
            int color = ColorConversions.toArgb(highlight.color);
            paint.setShader(new LinearGradient(0.0F, highlight.start * height, highlight.tilt * height, highlight.end * height,
                    color, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawPath(path, paint);
        }
    }

    /** NaN becomes min. */
    static float clampRange(float value, float min, float max) {
        return value > min ? Math.min(value, max) : min;
    }

    /** Cubic ease-out of 0..1. */
    static float easeOut(float fraction) {
        float inverse = 1.0F - fraction;
        return 1.0F - inverse * inverse * inverse;
    }

    /** Inverts a 4x4 column-major matrix into inverse; false when it is singular. */
    static boolean invertTo(float[] m, float[] inverse) {
        float a00 = m[0], a01 = m[1], a02 = m[2], a03 = m[3];
        float a10 = m[4], a11 = m[5], a12 = m[6], a13 = m[7];
        float a20 = m[8], a21 = m[9], a22 = m[10], a23 = m[11];
        float a30 = m[12], a31 = m[13], a32 = m[14], a33 = m[15];
        float b00 = a00 * a11 - a01 * a10;
        float b01 = a00 * a12 - a02 * a10;
        float b02 = a00 * a13 - a03 * a10;
        float b03 = a01 * a12 - a02 * a11;
        float b04 = a01 * a13 - a03 * a11;
        float b05 = a02 * a13 - a03 * a12;
        float b06 = a20 * a31 - a21 * a30;
        float b07 = a20 * a32 - a22 * a30;
        float b08 = a20 * a33 - a23 * a30;
        float b09 = a21 * a32 - a22 * a31;
        float b10 = a21 * a33 - a23 * a31;
        float b11 = a22 * a33 - a23 * a32;
        float det = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06;
        if (det == 0.0F) {
            return false;
        }
        float invDet = 1.0F / det;
        inverse[0] = (a11 * b11 - a12 * b10 + a13 * b09) * invDet;
        inverse[1] = (-a01 * b11 + a02 * b10 - a03 * b09) * invDet;
        inverse[2] = (a31 * b05 - a32 * b04 + a33 * b03) * invDet;
        inverse[3] = (-a21 * b05 + a22 * b04 - a23 * b03) * invDet;
        inverse[4] = (-a10 * b11 + a12 * b08 - a13 * b07) * invDet;
        inverse[5] = (a00 * b11 - a02 * b08 + a03 * b07) * invDet;
        inverse[6] = (-a30 * b05 + a32 * b02 - a33 * b01) * invDet;
        inverse[7] = (a20 * b05 - a22 * b02 + a23 * b01) * invDet;
        inverse[8] = (a10 * b10 - a11 * b08 + a13 * b06) * invDet;
        inverse[9] = (-a00 * b10 + a01 * b08 - a03 * b06) * invDet;
        inverse[10] = (a30 * b04 - a31 * b02 + a33 * b00) * invDet;
        inverse[11] = (-a20 * b04 + a21 * b02 - a23 * b00) * invDet;
        inverse[12] = (-a10 * b09 + a11 * b07 - a12 * b06) * invDet;
        inverse[13] = (a00 * b09 - a01 * b07 + a02 * b06) * invDet;
        inverse[14] = (-a30 * b03 + a31 * b01 - a32 * b00) * invDet;
        inverse[15] = (a20 * b03 - a21 * b01 + a22 * b00) * invDet;
        return true;
    }
}
