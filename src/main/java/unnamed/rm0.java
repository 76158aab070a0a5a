package unnamed;

import java.util.Objects;

/**
 * A link to the url a; b styles the linked text (null for the default).
 */
public final class rm0 implements TextAnnotation {
    public final String a;
    public final zk1 b;

    public rm0(String a, zk1 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof rm0 && ((rm0) other).a.equals(a) && Objects.equals(((rm0) other).b, b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + Objects.hashCode(b);
    }
}
