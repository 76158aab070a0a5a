/*
 * Click listener that flips the dark flag in the preview's theme state and then runs the toggle
 * callback, so the callback sees the flipped value.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public CircularPreviewView state;
    public ToggleCallback onToggle;

    @Override
    public final void onClick(View view) {
        state.themeState.dark = !state.themeState.dark;
        onToggle.run();
    }
}
