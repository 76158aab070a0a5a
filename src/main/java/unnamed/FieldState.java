package unnamed;

/**
 * The state of a text field: whether it has focus, and the layout of its text.
 */
public final class FieldState {
    public boolean focused;
    public LayoutResultProxy layoutResult;
    /** Runs the field's IME actions (ComposeHolder.onImeAction). */
    public ComposeHolder runner;
    /** The software keyboard controller of the field's view. */
    public SoftKeyboardOrRestartHandler handler;

    public final boolean hasFocus() {
        return focused;
    }

    public final LayoutResultProxy getLayoutResult() {
        return layoutResult;
    }
}
