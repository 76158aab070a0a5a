package unnamed;

import android.view.View;

/** The x translation given to a view, and the one it had before, which restore puts back. */
public final class TranslationState {
    public View view;
    public float original;

    public final float getTranslation(View view) {
        return view.getTranslationX();
    }

    public final void setTranslation(View view, float translation) {
        if (this.view == null) {
            this.view = view;
            this.original = view.getTranslationX();
        }
        view.setTranslationX(translation);
    }

    public final void restore() {
        if (this.view != null) {
            this.view.setTranslationX(this.original);
            this.view = null;
        }
    }
}
