package unnamed;

/**
 * The modifier that marks the focus group that a view-backed node's view joins. The layout tree has no focus system of its own, so its node only
 * marks the place; focus stays with the Android views.
 */
public final class FocusGroupElement extends ModifierNodeElement {
    public static final FocusGroupElement INSTANCE = new FocusGroupElement();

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
