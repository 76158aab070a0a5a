package unnamed;

import java.util.Objects;

/**
 * A link to the url a; b styles the linked text (null for the default).
 */
public final class UrlLinkAnnotation implements TextAnnotation {
    public final String a;
    public final SpanStyleSpec b;

    public UrlLinkAnnotation(String a, SpanStyleSpec b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UrlLinkAnnotation && ((UrlLinkAnnotation) other).a.equals(a) && Objects.equals(((UrlLinkAnnotation) other).b, b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + Objects.hashCode(b);
    }
}
