package unnamed;

/**
 * The modifier that marks a view-backed node as a focus target. The layout tree has no focus system of its own, so its node only
 * marks the place; focus stays with the Android views.
 */
public final class FocusTargetElement extends ModifierNodeElement {
    public static final FocusTargetElement INSTANCE = new FocusTargetElement();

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
