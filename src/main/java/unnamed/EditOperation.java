package unnamed;

/**
 * One edit of a text field, applied to its editing buffer.
 */
public interface EditOperation {
    void apply(EditorState state);
}
