package unnamed;

/**
 * A slot of the current group, by its offset among the group's slots.
 */
public final class OpRef {
    public final int offset;

    public OpRef(int offset) {
        this.offset = offset;
    }

    public final Object valueOf(OpValue value) {
        return value.value;
    }
}
