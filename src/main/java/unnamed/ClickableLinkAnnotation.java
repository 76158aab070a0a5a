package unnamed;

import java.util.Objects;

/**
 * A clickable text range tagged a; b styles it (null for the default).
 */
public final class ClickableLinkAnnotation implements TextAnnotation {
    public final String a;
    public final SpanStyleSpec b;

    public ClickableLinkAnnotation(String a, SpanStyleSpec b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClickableLinkAnnotation && ((ClickableLinkAnnotation) other).a.equals(a) && Objects.equals(((ClickableLinkAnnotation) other).b, b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + Objects.hashCode(b);
    }
}
