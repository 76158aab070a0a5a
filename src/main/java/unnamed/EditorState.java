package unnamed;

/**
 * The editing buffer of a text field: the text, the selection and the composing region (both -1
 * when there is none). Edit operations change it in place.
 */
public final class EditorState {
    public final StringBuilder buffer;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditorState(AnnotatedText text, long selection) {
        this.buffer = new StringBuilder(text.text);
        this.selectionStart = TextRangeValue.min(selection);
        this.selectionEnd = TextRangeValue.max(selection);
    }

    public final boolean hasComposition() {
        return compositionStart != -1;
    }

    /** The composing region, or null without one. */
    public final TextRangeValue composition() {
        return hasComposition() ? TextRangeValue.box(TextRangeValue.pack(compositionStart, compositionEnd)) : null;
    }

    public final void select(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
    }

    public final void setCursor(int cursor) {
        int clamped = Math.max(0, Math.min(cursor, buffer.length()));
        select(clamped, clamped);
    }

    public final void setComposition(int start, int end) {
        compositionStart = start;
        compositionEnd = end;
    }

    public final void commitComposition() {
        compositionStart = -1;
        compositionEnd = -1;
    }

    /** Replaces [start, end) with text, puts the cursor after it and drops the composing region. */
    public final void replace(int start, int end, String text) {
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        buffer.replace(from, to, text);
        setCursor(from + text.length());
        commitComposition();
    }

    /** Deletes [start, end) and moves the selection and the composing region with the text. */
    public final void delete(int start, int end) {
        int from = Math.max(0, Math.min(start, end));
        int to = Math.min(buffer.length(), Math.max(start, end));
        if (from >= to) return;
        buffer.delete(from, to);
        selectionStart = shift(selectionStart, from, to);
        selectionEnd = shift(selectionEnd, from, to);
        if (hasComposition()) {
            int compStart = shift(compositionStart, from, to);
            int compEnd = shift(compositionEnd, from, to);
            if (compStart == compEnd) commitComposition(); else setComposition(compStart, compEnd);
        }
    }

    private static int shift(int offset, int from, int to) {
        if (offset <= from) return offset;
        if (offset >= to) return offset - (to - from);
        return from;
    }

    /**
     * Writes text over the composing region, or else over the selection, then places the cursor:
     * a positive position counts from the end of the text, any other from its start.
     */
    public final void insert(String text, int newCursorPosition, boolean composing) {
        int start;
        if (hasComposition()) {
            start = compositionStart;
            replace(compositionStart, compositionEnd, text);
        } else {
            start = selectionStart;
            replace(selectionStart, selectionEnd, text);
        }
        if (composing && !text.isEmpty()) setComposition(start, start + text.length());
        int cursor = start + text.length();
        setCursor(newCursorPosition > 0 ? cursor + newCursorPosition - 1 : cursor + newCursorPosition - text.length());
    }
}
