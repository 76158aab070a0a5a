package unnamed;

/**
 * A boxed line height trim (see LineHeightStyleSpec.b).
 */
public final class LineHeightTrimBox {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof LineHeightTrimBox && ((LineHeightTrimBox) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
