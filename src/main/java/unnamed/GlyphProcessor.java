package unnamed;

/**
 * Finds emoji in text with a loaded table: matcher walks its trie. disabled when the table holds no
 * emoji, so nothing can match.
 */
public final class GlyphProcessor {
    public final ComposeHolder matcher;
    public final boolean disabled;

    public GlyphProcessor(EmojiTable table) {
        ComposeHolder matcher = new ComposeHolder();
        matcher.secondary = table;
        matcher.tertiary = new GlyphChecker();
        this.matcher = matcher;
        this.disabled = table.records == null || table.records.length == 0;
    }
}
