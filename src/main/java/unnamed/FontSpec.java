package unnamed;

import java.util.Objects;

/**
 * A typeface request: family (null for the default), weight and style (0 normal, 1 italic).
 */
public final class FontSpec {
    public final FamilySpec family;
    public final WeightSpec weight;
    public final int style;

    public FontSpec(FamilySpec family, WeightSpec weight, int style) {
        this.family = family;
        this.weight = weight;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FontSpec)) return false;
        FontSpec that = (FontSpec) other;
        return Objects.equals(family, that.family) && weight.equals(that.weight) && style == that.style;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(family) * 31 + weight.hashCode()) * 31 + style;
    }
}
