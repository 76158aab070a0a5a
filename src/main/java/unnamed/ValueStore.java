package unnamed;

/**
 * Typed reads of stored settings: SharedPreferences through SettingsAdapter or PrefsHolder, or a
 * pending batch in MapBundle.
 */
public interface ValueStore {
    boolean contains(String key);

    String getString(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);
}
