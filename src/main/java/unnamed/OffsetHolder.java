package unnamed;

/** A gesture's node and its offset (packed floats). */
public final class OffsetHolder {
    public GestureNode node;
    public long offset;
}
