package unnamed;

/**
 * A segment kept ready, read without going back to its source.
 */
public interface CachedSegment {
    IntSegmentBuffer a();
}
