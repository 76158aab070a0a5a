package unnamed;

/**
 * Deletes code points, not chars, before and after the selection, so surrogate pairs stay whole.
 */
public final class DeleteCodePointsEdit implements EditOperation {
    public final int lengthBefore;
    public final int lengthAfter;

    public DeleteCodePointsEdit(int lengthBefore, int lengthAfter) {
        this.lengthBefore = lengthBefore;
        this.lengthAfter = lengthAfter;
    }

    @Override
    public final void apply(EditorState state) {
        StringBuilder text = state.buffer;
        int end = state.selectionEnd;
        int to = end;
        for (int i = 0; i < lengthAfter && to < text.length(); i++) to += Character.charCount(text.codePointAt(to));
        state.delete(end, to);
        int start = state.selectionStart;
        int from = start;
        for (int i = 0; i < lengthBefore && from > 0; i++) from -= Character.charCount(text.codePointBefore(from));
        state.delete(from, start);
    }

    @Override
    public final String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + lengthBefore + ", lengthAfterCursor=" + lengthAfter + ')';
    }
}
