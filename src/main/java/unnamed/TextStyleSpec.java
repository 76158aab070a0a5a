package unnamed;

import java.util.Objects;

/**
 * A text style: its span-level and paragraph-level parts.
 */
public final class TextStyleSpec {
    public final SpanStyleSpec spanStyle;
    public final ParagraphStyle paragraphStyle;

    public TextStyleSpec(SpanStyleSpec spanStyle, ParagraphStyle paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextStyleSpec)) return false;
        TextStyleSpec that = (TextStyleSpec) other;
        return Objects.equals(spanStyle, that.spanStyle) && Objects.equals(paragraphStyle, that.paragraphStyle);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(spanStyle) * 31 + Objects.hashCode(paragraphStyle);
    }

    @Override
    public String toString() {
        return "TextStyle(spanStyle=" + spanStyle + ", paragraphStyle=" + paragraphStyle + ")";
    }
}
