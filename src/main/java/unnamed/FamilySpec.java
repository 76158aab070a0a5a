package unnamed;

import java.util.List;

/**
 * A font family: a generic platform family by name ("sans-serif", "serif", "monospace") or a list
 * of fonts.
 */
public final class FamilySpec {
    public final String name;
    public final List fonts;

    public FamilySpec(String name, List fonts) {
        this.name = name;
        this.fonts = fonts;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FamilySpec && java.util.Objects.equals(((FamilySpec) other).name, name)
                && java.util.Objects.equals(((FamilySpec) other).fonts, fonts);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, fonts);
    }

    @Override
    public String toString() {
        return name != null ? name : "FontListFontFamily(fonts=" + fonts + ')';
    }
}
