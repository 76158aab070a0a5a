package unnamed;

/**
 * A value that a change-list operation writes into a slot.
 */
public final class OpValue {
    public final Object value;

    public OpValue(Object value) {
        this.value = value;
    }
}
