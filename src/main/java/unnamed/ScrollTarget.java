package unnamed;

/** The state that a scroll node moves: whether it can move further, and a move by a delta. */
public interface ScrollTarget {
    boolean canScrollForward();

    boolean canScrollBackward();

    /** Moves by delta (pixels) and answers the part consumed. */
    float dispatchRawDelta(float delta);
}
