package unnamed;

/**
 * Segment id of a channel: cells id * SEGMENT_SIZE until (id + 1) * SEGMENT_SIZE. Each cell holds
 * nothing yet, a buffered element, a waiting receiver or DONE.
 */
public final class BufferSegment extends SegmentNode {
    public final long id;
    public final ChannelBuffer channel;
    public final Object[] cells = new Object[(int) ChannelSymbols.SEGMENT_SIZE];
    public BufferSegment prev;
    public BufferSegment next;

    public BufferSegment(long id, BufferSegment prev, ChannelBuffer channel) {
        this.id = id;
        this.prev = prev;
        this.channel = channel;
    }

    /**
     * Drops the link to the previous segment once its cells are all used.
     */
    public void cleanPrev() {
        this.prev = null;
    }
}
