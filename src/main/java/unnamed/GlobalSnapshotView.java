package unnamed;

/**
 * The global snapshot, in which every state is read and written.
 */
public final class GlobalSnapshotView extends SnapshotView {
    public GlobalSnapshotView(long id) {
        super(id);
    }
}
