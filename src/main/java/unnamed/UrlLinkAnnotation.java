package unnamed;

import java.util.Objects;

/**
 * A link to the url a; b styles the linked text (null for the default).
 */
public final class UrlLinkAnnotation implements TextAnnotation {
    public final String url;
    public final SpanStyleSpec style;

    public UrlLinkAnnotation(String url, SpanStyleSpec style) {
        this.url = url;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UrlLinkAnnotation && ((UrlLinkAnnotation) other).url.equals(url) && Objects.equals(((UrlLinkAnnotation) other).style, style);
    }

    @Override
    public int hashCode() {
        return url.hashCode() * 31 + Objects.hashCode(style);
    }
}
