package unnamed;

import android.view.View;

/** How a view transition reads and changes views: their width and alpha; state is its bookkeeping. */
public final class ViewTransitionAdapter {
    public final Object state = new ViewTransitionState();

    /** The view's width as drawn. */
    public final float measure(Object item) {
        View view = (View) item;
        return view.getWidth() * view.getScaleX();
    }

    public final void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
