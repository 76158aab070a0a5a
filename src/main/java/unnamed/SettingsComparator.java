package unnamed;

/**
 * Comparisons under the name some callers use.
 */
public final class SettingsComparator {
    private SettingsComparator() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Comparisons.areEqual(first, second);
    }

    public static boolean isSame(String first, String second) {
        return Comparisons.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Comparisons.throwUninitialized(propertyName);
    }
}
