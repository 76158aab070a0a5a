package unnamed;

import android.graphics.Typeface;

/** The last measured text, keyed by text, size level, weight level and typeface. */
public final class TextMeasureCache {
    public boolean valid;
    public String text;
    public int sizeLevel;
    public int weightLevel;
    public Typeface typeface;
    public float width;
    public float textSize;
    public int start;
    public int end;

    public final boolean isCached(String text, int sizeLevel, int weightLevel, Typeface typeface) {
        return valid && this.sizeLevel == sizeLevel && this.weightLevel == weightLevel
                && this.typeface == typeface && Comparisons.areEqual(this.text, text);
    }

    public final void put(String text, int sizeLevel, int weightLevel, Typeface typeface, float width, float textSize,
            int start, int end) {
        this.text = text;
        this.sizeLevel = sizeLevel;
        this.weightLevel = weightLevel;
        this.typeface = typeface;
        this.width = width;
        this.textSize = textSize;
        this.start = start;
        this.end = end;
        this.valid = true;
    }
}
