package unnamed;

/**
 * Where a walk of the emoji trie stands. state 1 is idle, 2 matching; nodeIndex and nodeValue are
 * the current node, matchCount the code points matched, lastCodePoint the last one read, record the
 * emoji of the last complete match.
 */
public final class RunState {
    public int state;
    public int nodeIndex;
    public long nodeValue;
    public int matchCount;
    public int lastCodePoint;
    public SpanRecord record;
    public EmojiTable table;

    public final void reset() {
        state = 1;
        nodeIndex = -1;
        nodeValue = 0L;
        matchCount = 0;
    }

    /** Whether the current node ends an emoji. */
    public final boolean hasMatch() {
        return ((int) (nodeValue >>> 16) & 0xffff) != 0;
    }

    /** Whether the match shows as emoji: by default, or by a variation selector 16 after it. */
    public final boolean prefersEmoji() {
        return (nodeValue >>> 32 & 1L) != 0L || lastCodePoint == 0xFE0F;
    }
}
