package unnamed;

/** Takes the deltas of a drag as they come, without waiting; answers whether it took the delta. */
public interface EventSink {
    boolean offer(Object delta);
}
