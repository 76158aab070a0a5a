package unnamed;

/**
 * The state of a text field: whether it has focus, and the layout of its text.
 */
public final class FieldState {
    public boolean focused;
    public LayoutResultProxy layoutResult;

    public final boolean hasFocus() {
        return focused;
    }

    public final LayoutResultProxy getLayoutResult() {
        return layoutResult;
    }
}
