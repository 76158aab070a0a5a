package unnamed;

/** Scrolls by a delta and answers the part consumed. */
public interface ScrollHandler {
    float scrollBy(float delta);
}
