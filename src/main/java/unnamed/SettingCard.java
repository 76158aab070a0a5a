package unnamed;

/**
 * A card of the shade options; from the third card on it shows only while visible.
 */
public final class SettingCard {
    public boolean visible;
}
