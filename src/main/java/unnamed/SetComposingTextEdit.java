package unnamed;

/**
 * Writes text over the composing region or the selection and makes it the new composing region.
 */
public final class SetComposingTextEdit implements EditOperation {
    public final AnnotatedText text;
    public final int newCursorPosition;

    public SetComposingTextEdit(AnnotatedText text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    public SetComposingTextEdit(String text, int newCursorPosition) {
        this(new AnnotatedText(text), newCursorPosition);
    }

    @Override
    public final void apply(EditorState state) {
        state.insert(text.text, newCursorPosition, true);
    }
}
