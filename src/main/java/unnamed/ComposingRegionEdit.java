package unnamed;

/**
 * Marks [start, end) as the composing region; an empty region clears it.
 */
public final class ComposingRegionEdit implements EditOperation {
    public final int start;
    public final int end;

    public ComposingRegionEdit(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditorState state) {
        state.commitComposition();
        int length = state.buffer.length();
        int from = Math.max(0, Math.min(start, length));
        int to = Math.max(0, Math.min(end, length));
        if (from != to) state.setComposition(Math.min(from, to), Math.max(from, to));
    }

    @Override
    public final String toString() {
        return "SetComposingRegionCommand(start=" + start + ", end=" + end + ')';
    }
}
