package unnamed;

/** An event of a drag gesture: a delta, its end or its cancellation. */
public interface GestureEvent {
}
