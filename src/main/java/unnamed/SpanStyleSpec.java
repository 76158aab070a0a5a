package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A span style. a foreground (color or brush), b font size and h letter spacing (packed text
 * units), c weight, d style (1 italic), e synthesis, f family, g font feature settings, i baseline
 * shift (fraction of the ascent), j geometric transform {scaleX, skewX}, k locales, l background
 * color, m decoration (1 underline, 2 line-through), n shadow. Null and unspecified values take
 * the paint's defaults; a is never null (a color of 16, unspecified, keeps the default color).
 */
public final class SpanStyleSpec implements Annotation {
    public final ForegroundStyle a;
    public final long b;
    public final WeightSpec c;
    public final BoxedFontStyle d;
    public final BoxedFontSynthesis e;
    public final FamilySpec f;
    public final String g;
    public final long h;
    public final Float i;
    public final float[] j;
    public final TextLocaleList k;
    public final long l;
    public final Integer m;
    public final ShadowStyle n;

    public SpanStyleSpec(ForegroundStyle a, long b, WeightSpec c, BoxedFontStyle d, BoxedFontSynthesis e, FamilySpec f, String g, long h,
            Float i, float[] j, TextLocaleList k, long l, Integer m, ShadowStyle n) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpanStyleSpec)) return false;
        SpanStyleSpec s = (SpanStyleSpec) other;
        return Objects.equals(a, s.a) && b == s.b && Objects.equals(c, s.c) && Objects.equals(d, s.d)
                && Objects.equals(e, s.e) && Objects.equals(f, s.f) && Objects.equals(g, s.g) && h == s.h
                && Objects.equals(i, s.i) && Arrays.equals(j, s.j) && Objects.equals(k, s.k) && l == s.l
                && Objects.equals(m, s.m) && n == s.n;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e, f, g, h, i, Arrays.hashCode(j), k, l, m, n);
    }
}
