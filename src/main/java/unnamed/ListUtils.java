package unnamed;

import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

/**
 * Small shared helpers for lists and rects.
 */
public final class ListUtils {
    /** A list-typed reflected value, or the empty list for null. */
    public static List asList(Object value) {
        return value == null ? Collections.emptyList() : (List) value;
    }

    /** Scales the rect about the origin, then moves it by dx and dy. */
    public static void applyTransform(RectF rect, float dx, float dy, float scale) {
        rect.set(rect.left * scale + dx, rect.top * scale + dy, rect.right * scale + dx, rect.bottom * scale + dy);
    }
}
