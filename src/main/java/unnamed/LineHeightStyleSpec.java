package unnamed;

/**
 * How extra line height is placed: a is the share above the text (-1 takes it from the first
 * line's ascent), b the trim flags (1 first line top, 0x10 last line bottom), c the mode (2 lets a
 * smaller line height shrink the box, 1 never shrinks). d is the default.
 */
public final class LineHeightStyleSpec {
    public static final LineHeightStyleSpec d = new LineHeightStyleSpec(-1f, 17, 0);

    public final float a;
    public final int b;
    public final int c;

    public LineHeightStyleSpec(float a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LineHeightStyleSpec)) return false;
        LineHeightStyleSpec style = (LineHeightStyleSpec) other;
        return Float.compare(style.a, a) == 0 && style.b == b && style.c == c;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(a) * 31 + b) * 31 + c;
    }

    @Override
    public String toString() {
        return "LineHeightStyle(alignment=" + a + ", trim=" + b + ", mode=" + c + ")";
    }
}
