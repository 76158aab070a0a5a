package unnamed;

import android.graphics.Paint;

import java.util.HashMap;

/**
 * Measured label widths by text, for one text size; a new size clears them.
 */
public final class SignalLayoutCache {
    public final HashMap<String, Float> widths = new HashMap<>();
    public float textSize;

    public final float width(Paint paint, String text) {
        if (paint.getTextSize() != textSize) {
            widths.clear();
            textSize = paint.getTextSize();
        }
        Float width = widths.get(text);
        if (width == null) {
            width = paint.measureText(text);
            widths.put(text, width);
        }
        return width;
    }
}
