package unnamed;

/**
 * A receiver parked in a channel cell; it is told when the cell is cancelled.
 */
public interface ChannelWaiter {
    void invokeOnCancellation(SegmentNode segment, int index);
}
