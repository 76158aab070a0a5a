package unnamed;

/**
 * A value that an IndexedSource hands out by position (SettingsAdapter kinds 18 and 19).
 */
public interface DataItem {
}
