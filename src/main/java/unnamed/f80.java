package unnamed;

/**
 * A factory callback; kind picks what it builds.
 */
public final class f80 {
    public final byte kind;

    public f80(byte kind) {
        this.kind = kind;
    }
}
