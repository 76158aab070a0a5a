package unnamed;

/**
 * Visits the traversable nodes below a node, in the layout nodes under its own, depth first.
 * block answers each with a TraversalResult: continue into its subtree, skip the subtree, or
 * cancel the whole traversal.
 */
public final class Traversals {
    private Traversals() {
    }

    public static void traverseChildren(TraversableNode node, Evaluator block) {
        visitChildren(node.layoutNode, block);
    }

    /** Returns false once block cancelled the traversal. */
    private static boolean visitChildren(LayoutNode parent, Evaluator block) {
        NodeVector children = parent.getChildren();
        for (int index = 0; index < children.size; index++) {
            LayoutNode child = (LayoutNode) children.content[index];
            TraversableNode found = null;
            for (Frame current = child.nodeChain.head; current != null; current = current.next) {
                if (current instanceof TraversableNode) {
                    found = (TraversableNode) current;
                    break;
                }
            }
            if (found != null) {
                Object result = block.evaluate(found);
                if (result == TraversalResult.CancelTraversal) {
                    return false;
                }
                if (result == TraversalResult.SkipSubtreeAndContinueTraversal) {
                    continue;
                }
            }
            if (!visitChildren(child, block)) {
                return false;
            }
        }
        return true;
    }
}
