package unnamed;

import android.content.SharedPreferences;

/**
 * The settings preferences of the app, with the change listener registered on them while the
 * ConfigWatcher is attached.
 */
public final class PrefsHolder implements ValueStore {
    public SharedPreferences preferences;
    public ConfigListener listener;

    @Override
    public final boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public final String getString(String key) {
        return preferences.getString(key, "");
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
