package unnamed;

/**
 * Describes a packed line break: bits 0-7 strategy (1 Simple, 2 HighQuality, 3 Balanced), 8-15
 * strictness (1 Default, 2 Loose, 3 Normal, 4 Strict), 16-23 word break (1 Default, 2 Phrase).
 */
public final class LineBreaks {
    private LineBreaks() {
    }

    public static String describe(int lineBreak) {
        if (lineBreak == 0) return "LineBreak.Unspecified";
        String[] strategies = {"Unspecified", "Simple", "HighQuality", "Balanced"};
        String[] strictness = {"Unspecified", "Default", "Loose", "Normal", "Strict"};
        String[] wordBreaks = {"Unspecified", "Default", "Phrase"};
        int strategy = lineBreak & 0xff;
        int strict = lineBreak >> 8 & 0xff;
        int word = lineBreak >> 16 & 0xff;
        return "LineBreak(strategy=" + (strategy < strategies.length ? strategies[strategy] : "Invalid")
                + ", strictness=" + (strict < strictness.length ? strictness[strict] : "Invalid")
                + ", wordBreak=" + (word < wordBreaks.length ? wordBreaks[word] : "Invalid") + ")";
    }
}
