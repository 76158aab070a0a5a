package unnamed;

/**
 * A boxed font style: 0 normal, 1 italic.
 */
public final class BoxedFontStyle {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxedFontStyle && ((BoxedFontStyle) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
