package unnamed;

/**
 * A state derived from others by parent, its calculation. The result is kept until a state the
 * calculation read is written; the write invalidates it, and the readers of this state with it.
 */
public final class ChildScope extends VersionedObject implements ValueState {
    public NoArgFunction parent;
    public ScopeState state;

    @Override
    public final Object getValue() {
        SnapshotOps.recordRead(this);
        ScopeState record = state;
        if (!record.valid) {
            record.valid = true;
            try {
                record.value = SnapshotOps.observe(this, parent);
            } catch (Throwable t) {
                record.valid = false;
                throw t;
            }
        }
        return record.value;
    }

    /** A state the calculation read was written. */
    final void invalidate() {
        state.valid = false;
        SnapshotOps.notifyWrite(SnapshotOps.current(), this);
    }
}
