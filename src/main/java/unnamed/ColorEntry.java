package unnamed;

/**
 * A status colour setting: its title, preference key and default colour.
 */
public final class ColorEntry {
    public final Object title;
    public final Object prefKey;
    public final Object defaultValue;

    public ColorEntry(Object title, Object prefKey, Object defaultValue) {
        this.title = title;
        this.prefKey = prefKey;
        this.defaultValue = defaultValue;
    }
}
