package unnamed;

/**
 * The companion of the layout-node type, as composables reference it before emitting a node.
 */
public final class UiNodeCompanion {
    public static final UiNodeCompanion INSTANCE = new UiNodeCompanion();

    private UiNodeCompanion() {
    }
}
