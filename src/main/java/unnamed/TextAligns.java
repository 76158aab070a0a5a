package unnamed;

/**
 * Names of the text align values: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End, 0
 * unspecified.
 */
public final class TextAligns {
    private TextAligns() {
    }

    public static String describe(int align) {
        switch (align) {
            case 0: return "Unspecified";
            case 1: return "Left";
            case 2: return "Right";
            case 3: return "Center";
            case 4: return "Justify";
            case 5: return "Start";
            case 6: return "End";
            default: return "Invalid";
        }
    }
}
