package unnamed;

import android.graphics.Paint;

/**
 * Splits a network label for drawing. The base ("5G") is followed by the trailing part ("A"),
 * drawn smaller; the base itself is drawn as a head at full width and a tail that is narrowed
 * when a compact "5G" carries an "A", so that the whole label fits.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** What follows base in text, or "" when text does not start with it. */
    public static String remainder(String text, String base) {
        return text.startsWith(base) ? text.substring(base.length()) : "";
    }

    private static boolean narrowed(String base, String rest, boolean compact) {
        return compact && "5G".equals(base) && "A".equals(rest);
    }

    public static String headPart(String base, String rest, boolean compact) {
        return narrowed(base, rest, compact) ? "" : base;
    }

    public static String tailPart(String base, String rest, boolean compact) {
        return narrowed(base, rest, compact) ? base : "";
    }

    /** Adds extra boldness as a stroke of extra times the text size; none draws plain fill. */
    public static void applyExtraStroke(Paint paint, float extra) {
        float width = Math.max(0.0F, extra * paint.getTextSize());
        paint.setStyle(width > 0.0F ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
    }
}
