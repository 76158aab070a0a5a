package unnamed;

/**
 * A state holding one value. A read while composing records the scope; a write of a value that
 * the policy does not find equal invalidates the readers.
 */
public final class MutableValue extends VersionedObject implements SnapshotStateHolder, StateHolder, ReadableState, ValueState, MutableValueState, ObservableState, ValueSink, Fraction, ValueProvider {
    public volatile Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        SnapshotOps.recordRead(this);
        return value;
    }

    @Override
    public final void setValue(Object value) {
        if (EmptyKey.STRUCTURAL_POLICY.equivalent(this.value, value)) {
            return;
        }
        this.value = value;
        SnapshotOps.notifyWrite(SnapshotOps.current(), this);
    }

    @Override
    public final EmptyKey policy() {
        return EmptyKey.STRUCTURAL_POLICY;
    }

    @Override
    public final String toString() {
        return "MutableState(value=" + value + ")@" + hashCode();
    }
}
