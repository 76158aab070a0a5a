package unnamed;

/** One of the two callbacks of a LocalNode (kind 0 or 1), bound to it. */
public final class LocalCallback {
    public final byte kind;
    public LocalNode owner;

    public LocalCallback(byte kind) {
        this.kind = kind;
    }
}
