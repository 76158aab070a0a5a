package unnamed;

/**
 * The emoji trie of a metadata font. The first code point of an emoji indexes highTable (from
 * U+1F300) or symbolTable (from U+2600), or is found in the sorted extraCodePoints with its node
 * in extraIndices. nodes holds each node (low 16 bits its child count, bits 16-31 its record
 * index plus one, bit 32 a default emoji presentation) followed by its children (key code point
 * in the high 32 bits, node index in the low 32). records holds the emoji.
 */
public final class EmojiTable {
    public int[] highTable;
    public int[] symbolTable;
    public int[] extraCodePoints;
    public int[] extraIndices;
    public long[] nodes;
    public SpanRecord[] records;
    /** The metadata version editors are told. */
    public int version;

    /**
     * Whether an emoji can start with the code point: keycap bases, the copyright and registered
     * signs and everything from U+2000 up.
     */
    public static boolean mayStartEmoji(int codePoint) {
        return codePoint >= 0x2000 || codePoint == '#' || codePoint == '*' || codePoint >= '0' && codePoint <= '9'
                || codePoint == 0xA9 || codePoint == 0xAE;
    }

    public final SpanRecord recordAt(int index) {
        return records[index];
    }
}
