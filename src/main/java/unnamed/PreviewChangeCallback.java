package unnamed;

import android.view.View;

/**
 * A settings change (or an attach, key null) makes the preview read its settings again and
 * redraw.
 */
public final class PreviewChangeCallback {
    public PreviewPreferences preferences;
    public View view;

    public final void notifyChanged(String key) {
        preferences.loaded = false;
        view.invalidate();
    }
}
