package unnamed;

/**
 * A node that observes the state it reads, through SnapshotOps.observeReads.
 */
public interface Observer {
}
