package unnamed;

/** A ruler line that layouts may set for their descendants; kind 1 horizontal, 0 vertical. */
public final class Ruler {
    public final Object parent;
    public final byte kind;

    public Ruler(Object parent, byte kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return (kind == 1 ? "HorizontalRuler" : "VerticalRuler") + '@' + Integer.toHexString(hashCode());
    }
}
