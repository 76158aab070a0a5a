package unnamed;

import android.content.SharedPreferences;

/**
 * Hands each settings change to callback.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public PreviewChangeCallback callback;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        callback.notifyChanged(key);
    }
}
