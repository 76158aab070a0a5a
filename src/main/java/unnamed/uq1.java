package unnamed;

/**
 * A boxed text direction (see TextDirections).
 */
public final class uq1 {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof uq1 && ((uq1) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
