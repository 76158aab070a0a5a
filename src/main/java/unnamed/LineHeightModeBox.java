package unnamed;

/**
 * A boxed line height mode (see LineHeightStyleSpec.c).
 */
public final class LineHeightModeBox {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof LineHeightModeBox && ((LineHeightModeBox) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
