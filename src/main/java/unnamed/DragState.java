package unnamed;

/**
 * A boolean flag that a lambda writes and its caller reads afterwards; latched stays set once set.
 * As the state of a draggable, onDelta takes each drag delta in pixels.
 */
public final class DragState {
    public boolean value;
    public boolean latched;
    public ActionFunction onDelta;
}
