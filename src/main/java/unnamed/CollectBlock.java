package unnamed;

/**
 * Suspend lambda run on each value a flow emits: it hands the value to listener.
 */
public final class CollectBlock extends CoroutineImpl implements BinaryFunction {
    public final TwoArgFunction listener;
    public Object value;

    public CollectBlock(TwoArgFunction listener, ContinuationFrame completion) {
        super(2, completion);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((CollectBlock) create((ContinuationFrame) completion, value)).startFlow(Unit.INSTANCE);
    }

    @Override
    public ContinuationFrame create(ContinuationFrame completion, Object value) {
        CollectBlock block = new CollectBlock(this.listener, completion);
        block.value = value;
        return block;
    }

    @Override
    public Object startFlow(Object result) {
        ResultUtils.throwOnFailure(result);
        Object value = this.value;
        if (value == null) {
            return Unit.INSTANCE;
        }
        // The value is taken once, so the resume after a suspension only completes the call.
        this.value = null;
        Object outcome = this.listener.invoke(value, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
