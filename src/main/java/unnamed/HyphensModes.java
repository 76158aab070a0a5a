package unnamed;

/**
 * Names of the hyphens values: 1 None, 2 Auto, 0 unspecified.
 */
public final class HyphensModes {
    private HyphensModes() {
    }

    public static String describe(int hyphens) {
        return hyphens == 1 ? "Hyphens.None" : hyphens == 2 ? "Hyphens.Auto" : hyphens == 0 ? "Hyphens.Unspecified" : "Invalid";
    }
}
