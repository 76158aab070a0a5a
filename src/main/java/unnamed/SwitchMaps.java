package unnamed;

/**
 * A lookup table indexed by Decision ordinal. Entries left at 0 match no case.
 */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$Decision;

    static {
        int[] map = new int[Decision.values().length];
        try {
            // Resolving the constant guards against it missing at runtime; slot 2 belongs to Yes.
            Decision yes = Decision.Yes;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Decision = map;
    }
}
