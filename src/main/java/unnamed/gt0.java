package unnamed;

/**
 * A read-only view of a list, built once per list (kind 0 views an it0 in e).
 */
public final class gt0 {
    public final byte kind;
    public it0 e;

    public gt0(byte kind) {
        this.kind = kind;
    }
}
