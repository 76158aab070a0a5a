package unnamed;

/**
 * Deletes lengthBefore chars before the selection and lengthAfter chars after it.
 */
public final class DeleteSurroundingEdit implements EditOperation {
    public final int lengthBefore;
    public final int lengthAfter;

    public DeleteSurroundingEdit(int lengthBefore, int lengthAfter) {
        this.lengthBefore = lengthBefore;
        this.lengthAfter = lengthAfter;
    }

    @Override
    public final void apply(EditorState state) {
        int end = state.selectionEnd;
        state.delete(end, end + lengthAfter);
        int start = state.selectionStart;
        state.delete(start - lengthBefore, start);
    }

    @Override
    public final String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + lengthBefore + ", lengthAfterCursor=" + lengthAfter + ')';
    }
}
