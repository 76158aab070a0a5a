package unnamed;

/**
 * Key of the channel a subscription manager watches.
 */
public interface ChannelKey {
}
