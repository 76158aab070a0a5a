package unnamed;

/**
 * A text field's cursor: position() is where its handle stands, a packed x and y.
 */
public interface CursorState {
    long position();
}
