package unnamed;

/**
 * Moves keyboard focus within a composition. direction: 1 next, 2 previous, 3 left, 4 right,
 * 5 up, 6 down, 7 enter, 8 exit. Returns whether focus moved.
 */
public interface FocusManager {
    boolean moveFocus(int direction, boolean force);
}
