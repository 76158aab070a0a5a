package unnamed;

/**
 * A reference to a node, by kind; the node and its reference point at each other. Kind 11 is a
 * toggle node's click action: it hands the node's callback (tag) its value (enabled) flipped.
 */
public class NodeRef implements NoArgFunction {
    public final byte kind;
    public Object node;

    public NodeRef(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ToggleableClickNode toggle = (ToggleableClickNode) node;
        toggle.tag.invoke(!toggle.enabled);
        return Unit.INSTANCE;
    }
}
