package unnamed;

/** A toggleable element's node: a clickable node whose action flips its value. */
public final class ToggleableClickNode extends ShapeNode {
    public boolean enabled;
    public NodeRef ref;
    public Tag tag;

    public ToggleableClickNode(Outline interactions, Brush indication, boolean clip, boolean clickEnabled, String label, ColorMode role,
            NoArgFunction onClick) {
        super(interactions, indication, clip, clickEnabled, label, role, onClick);
    }

    public final void update(Outline interactions, Brush indication, boolean clip, boolean clickEnabled, String label, ColorMode role,
            NoArgFunction onClick) {
        applyProperties(interactions, indication, clip, clickEnabled, label, role, onClick);
    }
}
