package unnamed;

/**
 * Clears the whole text.
 */
public final class DeleteAllEdit implements EditOperation {
    @Override
    public final void apply(EditorState state) {
        state.replace(0, state.buffer.length(), "");
    }
}
