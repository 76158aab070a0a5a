package unnamed;

/**
 * Merged channel suspend lambdas by kind. Kind 9 receives the next element of channel.
 */
public final class ChannelLambda extends CoroutineImpl implements BinaryFunction {
    public final Object channel;
    public final byte kind;
    public boolean started;

    public ChannelLambda(Object channel, ContinuationFrame completion, byte kind) {
        super(2, completion);
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ChannelLambda) create((ContinuationFrame) completion, scope)).startFlow(Unit.INSTANCE);
    }

    @Override
    public ContinuationFrame create(ContinuationFrame completion, Object value) {
        return new ChannelLambda(this.channel, completion, this.kind);
    }

    @Override
    public Object startFlow(Object result) {
        ResultUtils.throwOnFailure(result);
        if (this.started) {
            return result;
        }
        this.started = true;
        return ((ChannelBuffer) this.channel).receive(this);
    }
}
