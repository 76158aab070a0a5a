package unnamed;

/**
 * A merged function class; BidiRunReorderer keeps the kind-14 instance.
 */
public final class IndexedFunction {
    public final byte kind;

    public IndexedFunction(byte kind) {
        this.kind = kind;
    }
}
