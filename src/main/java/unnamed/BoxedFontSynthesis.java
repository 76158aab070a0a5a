package unnamed;

/**
 * A boxed font synthesis: 0 none, 1 weight, 2 style, 3 all.
 */
public final class BoxedFontSynthesis {
    public int a;

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxedFontSynthesis && ((BoxedFontSynthesis) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
