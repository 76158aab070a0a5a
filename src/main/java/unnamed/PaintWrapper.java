package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.util.Half;

/** A paint over android.graphics.Paint, taking packed color longs and blend mode and style numbers. */
public final class PaintWrapper {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public long color = 0xff000000L << 32;
    public int blendMode = 3;

    // ARGB of a packed color: sRGB colors hold it in the high 32 bits, others hold half-float components.
    public static int toArgb(long color) {
        if ((color & 0x3fL) == 0L) return (int) (color >>> 32);
        float r = Half.toFloat((short) (color >>> 48 & 0xffff));
        float g = Half.toFloat((short) (color >>> 32 & 0xffff));
        float b = Half.toFloat((short) (color >>> 16 & 0xffff));
        float a = (color >>> 6 & 0x3ff) / 1023.0F;
        return Math.round(a * 255) << 24 | channel(r) << 16 | channel(g) << 8 | channel(b);
    }

    private static int channel(float v) {
        return Math.round(Math.max(0.0F, Math.min(1.0F, v)) * 255.0F);
    }

    public static BlendMode toBlendMode(int mode) {
        BlendMode[] modes = BlendMode.values();
        return mode >= 0 && mode < modes.length ? modes[mode] : BlendMode.SRC_OVER;
    }

    public final void setColor(long color) {
        this.color = color;
        paint.setColor(toArgb(color));
    }

    public final void setAlpha(float alpha) {
        paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
    }

    public final void setBlendMode(int mode) {
        blendMode = mode;
        paint.setBlendMode(toBlendMode(mode));
    }

    public final void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    // 0 fills, 1 strokes.
    public final void setStyle(int style) {
        paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public final void setShader(android.graphics.Shader shader) {
        paint.setShader(shader);
    }
}
