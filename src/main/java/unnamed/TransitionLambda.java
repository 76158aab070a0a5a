package unnamed;

/**
 * Merged transition suspend lambdas by kind. Kind 0 is the block that keeps a transition's scope,
 * spec, target and listener for as long as the scope it runs in is active: it suspends and never
 * completes normally; only a failed resume (its cancellation) ends it, by rethrowing.
 */
public final class TransitionLambda extends CoroutineImpl implements BinaryFunction {
    public final TransitionScope scope;
    public final TransitionSpec spec;
    public final TransitionTarget target;
    public final TransitionListener listener;
    public final byte kind;

    public TransitionLambda(TransitionScope scope, TransitionSpec spec, TransitionTarget target,
            TransitionListener listener, ContinuationFrame completion, byte kind) {
        super(2, completion);
        this.scope = scope;
        this.spec = spec;
        this.target = target;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((TransitionLambda) create((ContinuationFrame) completion, receiver)).startFlow(Unit.INSTANCE);
    }

    @Override
    public ContinuationFrame create(ContinuationFrame completion, Object value) {
        return new TransitionLambda(this.scope, this.spec, this.target, this.listener, completion, this.kind);
    }

    /** A plain resume suspends again, so the block returns only by throwing. */
    @Override
    public Object startFlow(Object result) {
        ResultUtils.throwOnFailure(result);
        return CoroutineMarker.COROUTINE_SUSPENDED;
    }
}
