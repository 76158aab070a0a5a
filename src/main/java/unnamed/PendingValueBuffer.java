package unnamed;

import java.util.ArrayDeque;

/**
 * Values held between a producer and its consumer, oldest first.
 */
public final class PendingValueBuffer {
    public final ArrayDeque<Object> values = new ArrayDeque<>();
}
