package unnamed;

/**
 * Layout state of a text field that its owner keeps across compositions: the text layout of the
 * last pass.
 */
public final class FieldLayoutState {
    public TextLayoutHolder layout;
}
