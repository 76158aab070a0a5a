package unnamed;

/**
 * The modifier that marks the focus properties of a view-backed node. The layout tree has no focus system of its own, so its node only
 * marks the place; focus stays with the Android views.
 */
public final class FocusPropertiesElement extends ModifierNodeElement {
    public static final FocusPropertiesElement INSTANCE = new FocusPropertiesElement();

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
