package unnamed;

/** Scrolls a scrollable through nested scrolling: a delta (packed floats) from a source, answering the part consumed. */
public interface NestedScrollHandle {
    long scrollBy(int source, long delta);
}
