package unnamed;

/**
 * Fold steps by kind; kind 15 counts the elements of a context.
 */
public final class FoldOperation implements FoldFunction {
    public final byte kind;

    public FoldOperation(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object count, Object element) {
        return ((Integer) count) + 1;
    }
}
