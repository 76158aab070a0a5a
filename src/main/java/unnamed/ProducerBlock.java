package unnamed;

/**
 * Body of a flow that emits one value: the current result of producer.
 */
public final class ProducerBlock extends CoroutineImpl implements BinaryFunction {
    public final NoArgFunction producer;
    public Object collector;
    public boolean started;

    public ProducerBlock(NoArgFunction producer, ContinuationFrame completion) {
        super(2, completion);
        this.producer = producer;
    }

    @Override
    public Object invoke(Object collector, Object completion) {
        return ((ProducerBlock) create((ContinuationFrame) completion, collector)).startFlow(Unit.INSTANCE);
    }

    @Override
    public ContinuationFrame create(ContinuationFrame completion, Object value) {
        ProducerBlock block = new ProducerBlock(this.producer, completion);
        block.collector = value;
        return block;
    }

    @Override
    public Object startFlow(Object result) {
        ResultUtils.throwOnFailure(result);
        if (!this.started) {
            this.started = true;
            if (((FlowReceiver) this.collector).invoke(this.producer.invoke(), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
