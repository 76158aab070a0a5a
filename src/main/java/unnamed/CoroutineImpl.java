package unnamed;

/**
 * Suspend lambda: create binds a copy to a completion (and a receiver), and startFlow is its body,
 * run on every resume. arity counts the lambda's parameters, the completion included.
 */
public abstract class CoroutineImpl extends ContinuationBase {
    public final int arity;

    public CoroutineImpl(int arity, ContinuationFrame completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract ContinuationFrame create(ContinuationFrame completion, Object value);

    public abstract Object startFlow(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return startFlow(result);
    }
}
