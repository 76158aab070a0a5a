package unnamed;

/**
 * Kind 0: traversal visitor of TreeNode.attach. The first child node whose bounds contain the
 * event position goes into result, and the traversal stops there.
 */
public final class AttachLambda implements Evaluator {
    public final byte kind;
    public TreeNode parent;
    public AnimationHost event;
    public Holder result;

    public AttachLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node) {
        TreeNode child = (TreeNode) node;
        if (child != this.parent && LayoutUtilsKt.isPointInBounds(child, PreferenceHelper.position(this.event))) {
            this.result.value = child;
            return TraversalResult.CancelTraversal;
        }
        return TraversalResult.ContinueTraversal;
    }
}
