package unnamed;

/**
 * A lookup table indexed by Decision ordinal. Entries left at 0 match no case.
 */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$Decision;
    /** Case numbers 1 to 3 for the accent roles PRIMARY, SECONDARY and TERTIARY. */
    public static final int[] $SwitchMap$unnamed$ColorTheme;

    static {
        int[] map = new int[Decision.values().length];
        try {
            // Resolving the constant guards against it missing at runtime; slot 2 belongs to Yes.
            Decision yes = Decision.Yes;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Decision = map;
        int[] themes = new int[ColorTheme.values().length];
        themes[ColorTheme.PRIMARY.ordinal()] = 1;
        themes[ColorTheme.SECONDARY.ordinal()] = 2;
        themes[ColorTheme.TERTIARY.ordinal()] = 3;
        $SwitchMap$unnamed$ColorTheme = themes;
    }
}
