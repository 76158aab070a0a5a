package unnamed;

/**
 * A boxed line height trim (see LineHeightStyleSpec.b).
 */
public final class km0 {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof km0 && ((km0) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
