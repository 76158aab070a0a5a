package unnamed;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Comparisons under the name some callers use, with the label measuring of the status bar icon.
 */
public final class SettingsComparator {
    private SettingsComparator() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Comparisons.areEqual(first, second);
    }

    public static boolean isSame(String first, String second) {
        return Comparisons.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Comparisons.throwUninitialized(propertyName);
    }

    public static VisibilityState viewVisibility(BatteryIslandHost host, String className) {
        return Comparisons.getVisibilityState(host, className);
    }

    /**
     * Width of label drawn at textSize in typeface, kept in cache: measured again only when the
     * label, text size, font scale, first locale or typeface changes. An empty label is 0 wide.
     */
    public static float measureLabel(TextWidthCache cache, BatteryIslandHost host, String label, float textSize, int color, Typeface typeface) {
        String text = label == null ? "" : label;
        Configuration configuration = host.hostView.getResources().getConfiguration();
        String languageTag = configuration.getLocales().isEmpty() ? "" : configuration.getLocales().get(0).toLanguageTag();
        long typefaceId = typeface == null ? 0L : System.identityHashCode(typeface);
        if (cache.matches(text, textSize, configuration.fontScale, languageTag, Integer.MAX_VALUE, typeface, typefaceId)) {
            return cache.width;
        }
        float width = 0.0F;
        if (text.length() != 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textSize);
            paint.setColor(color);
            paint.setTypeface(typeface);
            width = paint.measureText(text);
        }
        TextWidthCache.store(cache, text, textSize, configuration.fontScale, languageTag, Integer.MAX_VALUE, typeface, typefaceId, width);
        return width;
    }
}
