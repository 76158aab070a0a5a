package unnamed;

/**
 * Merged two-argument lambdas by kind. Kind 17 is the default saver's save step: it keeps the
 * value as it is.
 */
public final class CaseLambda implements TwoArgFunction {
    public final byte kind;

    public CaseLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return value;
    }
}
