package unnamed;

import java.util.Objects;

/**
 * A clickable text range tagged a; b styles it (null for the default).
 */
public final class qm0 implements TextAnnotation {
    public final String a;
    public final zk1 b;

    public qm0(String a, zk1 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof qm0 && ((qm0) other).a.equals(a) && Objects.equals(((qm0) other).b, b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + Objects.hashCode(b);
    }
}
