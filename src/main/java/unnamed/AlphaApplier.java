package unnamed;

import android.view.View;

/** Dims a view to a fraction of its own alpha, and restores it at 1. */
public interface AlphaApplier {
    void applyAlpha(View view, float fraction);
}
