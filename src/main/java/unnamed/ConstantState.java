package unnamed;

/**
 * A state whose value never changes, so reading it records nothing.
 */
public final class ConstantState implements ValueState {
    public final Object value;

    public ConstantState(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
