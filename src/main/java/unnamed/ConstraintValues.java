package unnamed;

/**
 * Layout constraints in packed form, as a composition local holds them.
 */
public final class ConstraintValues {
    public final long value;

    public ConstraintValues(long value) {
        this.value = value;
    }

    public final long packed() {
        return this.value;
    }
}
