package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Shifts one view sideways by an offset on top of its own translation, and puts the translation
 * back on reset. Applying to another view first resets the previous one.
 */
public final class OffsetAnchor {
    public View attachedView;
    public float baseTranslation;
    public float offset;

    public final boolean apply(ViewGroup view, float offset) {
        if (view == null || !Float.isFinite(offset)) {
            return false;
        }
        if (attachedView != view) {
            reset();
            attachedView = view;
            baseTranslation = view.getTranslationX();
        }
        this.offset = offset;
        view.setTranslationX(baseTranslation + offset);
        return true;
    }

    public final void reset() {
        View view = attachedView;
        if (view != null) {
            view.setTranslationX(baseTranslation);
        }
        attachedView = null;
        offset = 0.0F;
    }

    /** The shift this anchor adds to view's position on screen, or 0 for another view. */
    public final float offsetOf(View view) {
        return view != null && view == attachedView ? offset * scaleOf(view) : 0.0F;
    }

    /** The horizontal scale from view's parent to the screen: its ancestors' scales multiplied. */
    public final float scaleOf(View view) {
        float scale = 1.0F;
        ViewParent parent = view == null ? null : view.getParent();
        while (parent instanceof View) {
            scale *= ((View) parent).getScaleX();
            parent = parent.getParent();
        }
        return scale;
    }
}
