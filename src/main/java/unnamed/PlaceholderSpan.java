package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Reserves room in a line for an inline placeholder, getWidth() wide and getHeight() tall, standing
 * on the baseline. Draws nothing itself.
 */
public final class PlaceholderSpan extends ReplacementSpan {
    public final float width;
    public final float height;

    public PlaceholderSpan(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getHeight() {
        return height;
    }

    public final float getWidth() {
        return width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            int ascent = -(int) Math.ceil(height);
            fm.ascent = Math.min(fm.ascent, ascent);
            fm.top = Math.min(fm.top, ascent);
        }
        return (int) Math.ceil(width);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
    }
}
