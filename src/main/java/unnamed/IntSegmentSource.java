package unnamed;

/**
 * A source of int segments: d fills out with the segment at index.
 */
public interface IntSegmentSource {
    void d(IntSegmentBuffer out, int index);
}
