package unnamed;

/**
 * The current layout of a text field's text, null before the first layout.
 */
public final class LayoutResultProxy {
    public TextLayout value;
}
