/*
 * Edit operation that selects the text between two stored offsets. Both offsets are clamped to the
 * buffer and passed to select in ascending order. equals, hashCode and toString use the raw,
 * unclamped offsets.
 */
package unnamed;

public final class SetSelectionCommand implements EditOperation {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditorState state) {
        // Clamping to [0, length] lets out-of-range offsets apply to any buffer. On a 5-character
        // buffer, start 12 and end -3 become 5 and 0, so select receives (0, 5).
        int coercedStart = UtilityHelpers.coerceInInt(start, 0, state.buffer.length());
        int coercedEnd = UtilityHelpers.coerceInInt(end, 0, state.buffer.length());
        if (coercedStart < coercedEnd) {
            state.select(coercedStart, coercedEnd);
        } else {
            // Also taken when both offsets are equal, which gives an empty selection at that
            // offset.
            state.select(coercedEnd, coercedStart);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand that = (SetSelectionCommand) other;
        if (start != that.start) {
            return false;
        }
        return end == that.end;
    }

    @Override
    public final int hashCode() {
        int result = start;
        // Example: start 2 and end 5 hash to 31 * 2 + 5 = 67.
        return 31 * result + end;
    }

    @Override
    public final String toString() {
        return "SetSelectionCommand(start=" + start + ", end=" + end + ")";
    }
}
