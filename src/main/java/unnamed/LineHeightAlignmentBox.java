package unnamed;

/**
 * A boxed line height alignment: the share of extra space above the line (see LineHeightStyleSpec.a).
 */
public final class LineHeightAlignmentBox {
    public float a;

    @Override
    public boolean equals(Object other) {
        return other instanceof LineHeightAlignmentBox && Float.compare(((LineHeightAlignmentBox) other).a, a) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a);
    }
}
