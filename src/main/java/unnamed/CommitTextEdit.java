package unnamed;

/**
 * Commits text over the composing region or the selection.
 */
public final class CommitTextEdit implements EditOperation {
    public final AnnotatedText text;
    public final int newCursorPosition;

    public CommitTextEdit(AnnotatedText text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    public CommitTextEdit(String text, int newCursorPosition) {
        this(new AnnotatedText(text), newCursorPosition);
    }

    @Override
    public final void apply(EditorState state) {
        state.insert(text.text, newCursorPosition, false);
    }
}
