package unnamed;

/**
 * One emoji of a table: its metadata item and cached flags. The low two bits of flags cache
 * whether the platform font has the glyph (0 untested, 1 no, 2 yes); bit 4 excludes it.
 */
public final class SpanRecord {
    public final EmojiMetadata metadata;
    public int flags;

    public SpanRecord(EmojiMetadata metadata) {
        this.metadata = metadata;
    }

    public final EmojiMetadata metadata() {
        return metadata;
    }
}
