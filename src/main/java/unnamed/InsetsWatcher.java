package unnamed;

import android.view.WindowInsets;

/**
 * Follows the insets during an inset animation: started on the first frame, it keeps the latest
 * insets and passes them on unchanged.
 */
public final class InsetsWatcher {
    public boolean started;
    public WindowInsets latest;

    public final void start() {
        started = true;
    }

    public final WindowInsets apply(WindowInsets insets) {
        latest = insets;
        return insets;
    }
}
