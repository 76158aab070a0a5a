package unnamed;

/**
 * An entry of a list kept sorted by position.
 */
public final class ParagraphRange {
    public int position;
}
