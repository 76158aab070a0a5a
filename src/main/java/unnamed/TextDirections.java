package unnamed;

/**
 * Names of the text direction values: 1 Ltr, 2 Rtl, 3 Content, 4 ContentOrLtr, 5 ContentOrRtl, 0
 * unspecified.
 */
public final class TextDirections {
    private TextDirections() {
    }

    public static String describe(int direction) {
        switch (direction) {
            case 0: return "Unspecified";
            case 1: return "Ltr";
            case 2: return "Rtl";
            case 3: return "Content";
            case 4: return "ContentOrLtr";
            case 5: return "ContentOrRtl";
            default: return "Invalid";
        }
    }
}
