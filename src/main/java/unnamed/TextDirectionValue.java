package unnamed;

/**
 * A boxed text direction (see TextDirections).
 */
public final class TextDirectionValue {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof TextDirectionValue && ((TextDirectionValue) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
