package unnamed;

import android.content.SharedPreferences;

/**
 * Hands each settings change to its SettingsAdapter, which marks the watcher dirty.
 */
public final class ConfigListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SettingsAdapter callback;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        callback.onPreferenceChanged(key);
    }
}
