package unnamed;

/**
 * A value held in a box of its own, so that it can stand where an object is expected.
 */
public final class StateValue {
    public final Object value;

    public StateValue(Object value) {
        this.value = value;
    }

    public static final StateValue box(Object value) {
        return new StateValue(value);
    }
}
