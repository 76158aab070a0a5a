package unnamed;

/**
 * The companion of the layout-node type, as composables reference it before emitting a node.
 */
public final class UiNodes {
    public static final UiNodes COMPANION = new UiNodes();

    private UiNodes() {
    }
}
