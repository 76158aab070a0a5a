package unnamed;

/**
 * What a key command works on: the field's value and layout when the key came, and the text and
 * selection the command moves.
 */
public final class EditScope {
    public TextFieldValue value;
    public AnnotatedText originalText;
    public long originalSelection;
    public AnnotatedText text;
    public long selection;
    public TextLayout layout;
    public LayoutResultProxy layoutProxy;
    public OffsetMapping inputState;
    public SelectionState selectionState;
}
