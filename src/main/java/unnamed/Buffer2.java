package unnamed;

import java.util.ArrayDeque;

/**
 * Values held between a producer and its consumer, oldest first.
 */
public final class Buffer2 {
    public final ArrayDeque<Object> values = new ArrayDeque<>();
}
