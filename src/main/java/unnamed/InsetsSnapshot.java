package unnamed;

import android.view.WindowInsets;

/**
 * The window insets at one moment of an insets animation.
 */
public final class InsetsSnapshot {
    public final WindowInsets insets;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
    }
}
