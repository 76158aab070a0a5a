package unnamed;

/** Traversal of the nodes below a root node by traverse key. */
public final class DescendantTraversal {
    private DescendantTraversal() {
    }

    /**
     * Hands visitor each traversable node below root, a modifier node, depth first. This runtime
     * keeps one kind of traversable node, so every key selects them all.
     */
    public static void e(AnimationState_owner root, Object key, Evaluator visitor) {
        Traversals.traverseChildren((TraversableNode) (Object) root, visitor);
    }
}
