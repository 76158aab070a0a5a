package unnamed;

/** The host's queue of pending messages. */
public final class MessageQueue {
}
