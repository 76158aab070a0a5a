package unnamed;

/**
 * A state holding a long; reads and writes are tracked as for MutableValue.
 */
public final class LongState extends VersionedObject {
    public volatile long value;

    public LongState(long value) {
        this.value = value;
    }

    public final long get() {
        SnapshotOps.recordRead(this);
        return value;
    }

    public final void set(long value) {
        if (this.value == value) {
            return;
        }
        this.value = value;
        SnapshotOps.notifyWrite(SnapshotOps.current(), this);
    }
}
