package unnamed;

/**
 * Launched body of a shared state: collects the upstream flow into the state, which starts at
 * initial.
 */
public final class CollectTask extends CoroutineImpl implements BinaryFunction {
    public final StartStrategy strategy;
    public final JobScope upstream;
    public final StateSink state;
    public final Object initial;
    public boolean started;

    public CollectTask(StartStrategy strategy, JobScope upstream, StateSink state, Object initial, ContinuationFrame completion) {
        super(2, completion);
        this.strategy = strategy;
        this.upstream = upstream;
        this.state = state;
        this.initial = initial;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CollectTask) create((ContinuationFrame) completion, scope)).startFlow(Unit.INSTANCE);
    }

    @Override
    public ContinuationFrame create(ContinuationFrame completion, Object value) {
        return new CollectTask(this.strategy, this.upstream, this.state, this.initial, completion);
    }

    @Override
    public Object startFlow(Object result) {
        ResultUtils.throwOnFailure(result);
        if (!this.started) {
            this.started = true;
            if (((FlowSource) (Object) this.upstream).collect(this.state, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
