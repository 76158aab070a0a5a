package unnamed;

/**
 * Kept between key commands of a text field: the x that vertical cursor moves aim for, null once
 * the text or selection changed otherwise.
 */
public final class SelectionState {
    public Float cachedX;
}
