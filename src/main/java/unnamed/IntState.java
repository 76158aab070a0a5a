package unnamed;

/**
 * A state holding an int; reads and writes are tracked as for MutableValue.
 */
public final class IntState extends VersionedObject implements IntStateHolder, MutableState {
    public volatile int value;

    public IntState(int value) {
        this.value = value;
    }

    @Override
    public final int getIntValue() {
        SnapshotOps.recordRead(this);
        return value;
    }

    public final void setIntValue(int value) {
        if (this.value == value) {
            return;
        }
        this.value = value;
        SnapshotOps.notifyWrite(SnapshotOps.current(), this);
    }

    @Override
    public final Object getValue() {
        return getIntValue();
    }

    @Override
    public final void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }
}
