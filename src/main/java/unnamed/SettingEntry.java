package unnamed;

/**
 * One row of SettingsSchema: the key (also the cursor column name) and its value type.
 */
public final class SettingEntry {
    public String key;
    public SettingType type;
}
