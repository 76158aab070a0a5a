package unnamed;

/**
 * A snapshot of the state objects, identified by its id.
 */
public class SnapshotView {
    public final long id;

    public SnapshotView(long id) {
        this.id = id;
    }

    public final long id() {
        return id;
    }
}
