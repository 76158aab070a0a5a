package unnamed;

import java.util.Objects;

/**
 * A clickable text range tagged a; b styles it (null for the default).
 */
public final class ClickableLinkAnnotation implements TextAnnotation {
    public final String tag;
    public final SpanStyleSpec style;

    public ClickableLinkAnnotation(String tag, SpanStyleSpec style) {
        this.tag = tag;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClickableLinkAnnotation && ((ClickableLinkAnnotation) other).tag.equals(tag) && Objects.equals(((ClickableLinkAnnotation) other).style, style);
    }

    @Override
    public int hashCode() {
        return tag.hashCode() * 31 + Objects.hashCode(style);
    }
}
