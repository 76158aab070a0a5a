package unnamed;

import android.graphics.Rect;

/** Converts integer bounds to an Android Rect; null bounds give null. */
public final class Rects {
    public static Rect toAndroidRect(IntBounds bounds) {
        return bounds == null ? null : new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
