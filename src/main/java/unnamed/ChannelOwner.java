package unnamed;

/**
 * Holder of the channel that events are received from; null until it is opened.
 */
public final class ChannelOwner {
    public ChannelBuffer channel;
}
