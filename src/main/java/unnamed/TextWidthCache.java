package unnamed;

import android.graphics.Typeface;

/**
 * The last measured label width, keyed by text, text size, font scale, first locale, width limit
 * and typeface (by identity), so text is measured again only when one of them changes.
 */
public final class TextWidthCache {
    public boolean valid;
    public String text;
    public float textSize;
    public float fontScale;
    public String languageTag;
    public int maxWidth;
    public Typeface typeface;
    public long typefaceId;
    public float width;

    public final boolean matches(String text, float textSize, float fontScale, String languageTag, int maxWidth, Typeface typeface,
            long typefaceId) {
        return valid && this.text.equals(text) && Float.compare(this.textSize, textSize) == 0
                && Float.compare(this.fontScale, fontScale) == 0 && this.languageTag.equals(languageTag) && this.maxWidth == maxWidth
                && this.typeface == typeface && this.typefaceId == typefaceId;
    }

    /** Keys cache by the given values and keeps width, capped at the width limit. */
    public static void store(TextWidthCache cache, String text, float textSize, float fontScale, String languageTag, int maxWidth,
            Typeface typeface, long typefaceId, float width) {
        cache.text = text;
        cache.textSize = textSize;
        cache.fontScale = fontScale;
        cache.languageTag = languageTag;
        cache.maxWidth = maxWidth;
        cache.typeface = typeface;
        cache.typefaceId = typefaceId;
        cache.width = Math.min(width, (float) maxWidth);
        cache.valid = true;
    }
}
