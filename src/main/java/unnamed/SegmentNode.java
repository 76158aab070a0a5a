package unnamed;

/**
 * A segment of a channel's cells, that a waiter is tied to by its cell index.
 */
public abstract class SegmentNode {
}
