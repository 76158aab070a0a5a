/*
 * Visitor applied to nodes during a tree traversal, sharing one DragState with its caller; mode
 * selects between two behaviors.
 */
package unnamed;

public final class DragTraversalFunction implements ActionFunction {
    public DragState state;

    public final byte mode;

    public DragTraversalFunction(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object node) {
        DragState dragState = state;
        byte mode = this.mode;
        switch (mode) {
            // Mode 0 prepares attached nodes for a new drag session by clearing secondary,
            // reporting an error first if it was still set; detached nodes have their subtrees
            // skipped.
            case 0: {
                TreeNode treeNode = (TreeNode) node;
                TraversalResult result;
                if (!treeNode.isAttached) {
                    result = TraversalResult.SkipSubtreeAndContinueTraversal;
                } else {
                    if (treeNode.secondary != null) {
                        LayoutRuntimeErrors.reportError("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    treeNode.secondary = null;
                    dragState.value = dragState.value;
                    result = TraversalResult.ContinueTraversal;
                }
                return result;
            }
            default: {
                TraversalResult result;
                // Any other mode stops the traversal at the first active DragNode and records
                // false in the shared state; inactive nodes let the traversal continue.
                if (((DragNode) node).active) {
                    dragState.value = false;
                    result = TraversalResult.CancelTraversal;
                } else {
                    result = TraversalResult.ContinueTraversal;
                }
                return result;
            }
        }
    }
}
