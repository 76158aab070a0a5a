package unnamed;

import android.view.View;

/** Receives a view's window insets and returns the insets left for its children. */
public interface InsetsCallback {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
