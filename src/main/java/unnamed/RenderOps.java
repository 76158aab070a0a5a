package unnamed;

/**
 * Applies the nodes of a layout's group subtree to the applier.
 */
public final class RenderOps {
    private RenderOps() {
    }

    /** Inserts the topmost nodes of group's subtree into the current node, bottom up, in order. */
    public static void apply(OpLayout layout, OpCanvas canvas, int group) {
        int end = group + layout.groupSize(group);
        int index = 0;
        for (int g = group; g < end; ) {
            if (layout.isNode(g)) {
                canvas.insertBottomUp(index++, layout.node(g));
                g += layout.groupSize(g);
            } else {
                g++;
            }
        }
    }
}
