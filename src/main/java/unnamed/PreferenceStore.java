package unnamed;

import android.content.SharedPreferences;

/**
 * The preview's settings and the change listener registered on them while attached.
 */
public final class PreferenceStore {
    public SharedPreferences sharedPreferences;
    public PreferenceChangeListener listener;
}
