package unnamed;

/**
 * The modifier that marks a view-backed node as focusable. The layout tree has no focus system of its own, so its node only
 * marks the place; focus stays with the Android views.
 */
public final class FocusableElement extends ModifierNodeElement {
    public static final FocusableElement INSTANCE = new FocusableElement();

    @Override
    public final Frame create() {
        return new Frame() {
        };
    }

    @Override
    public final void update(Frame node) {
        // Stateless: the node has nothing to take from the element.
    }
}
