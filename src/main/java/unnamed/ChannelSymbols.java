package unnamed;

/**
 * Markers of the channel cell protocol. Cells are grouped in segments of SEGMENT_SIZE. A receive
 * attempt answers an element, SUSPEND (its waiter now sits in the cell), SUSPEND_NO_WAITER (no
 * element yet and no waiter given) or FAILED (the cell is lost; take the next index).
 * NO_RECEIVE_RESULT and CHANNEL_CLOSED are an iterator's states.
 */
public final class ChannelSymbols {
    public static final long SEGMENT_SIZE = 32L;
    public static final MarkerSymbol SUSPEND = new MarkerSymbol("SUSPEND");
    public static final MarkerSymbol SUSPEND_NO_WAITER = new MarkerSymbol("SUSPEND_NO_WAITER");
    public static final MarkerSymbol FAILED = new MarkerSymbol("FAILED");
    public static final MarkerSymbol NO_RECEIVE_RESULT = new MarkerSymbol("NO_RECEIVE_RESULT");
    public static final MarkerSymbol CHANNEL_CLOSED = new MarkerSymbol("CHANNEL_CLOSED");
    public static final MarkerSymbol DONE = new MarkerSymbol("DONE_RCV");

    private ChannelSymbols() {
    }
}
