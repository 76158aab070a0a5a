package unnamed;

/**
 * Applies one composed value to a layout node, by kind: 0 measure policy, 1 composition locals,
 * 2 modifier, 3 composite key hash, 4 checks that the node is not deactivated.
 */
public final class NodeSetter implements CoroutineScope {
    public static final NodeSetter SYNC = new NodeSetter((byte) 4);
    public final byte kind;

    public NodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node, Object value) {
        LayoutNode layoutNode = (LayoutNode) node;
        switch (kind) {
            case 0:
                layoutNode.setMeasurePolicy((MeasurePolicy) value);
                break;
            case 1:
                layoutNode.compositionLocalMap = value;
                break;
            case 2:
                layoutNode.setModifier((Combinable) value);
                break;
            case 3:
                layoutNode.compositeKeyHash = ((Integer) value).intValue();
                break;
            default:
                if (layoutNode.deactivated) {
                    throw new IllegalStateException("Apply is called on deactivated node");
                }
        }
        return Unit.INSTANCE;
    }
}
