package unnamed;

/**
 * The empty content lambda used as a default: it emits nothing.
 */
public final class DefaultTripleArgLambda implements TripleArgLambda {
    public static final DefaultTripleArgLambda INSTANCE = new DefaultTripleArgLambda();

    private DefaultTripleArgLambda() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
