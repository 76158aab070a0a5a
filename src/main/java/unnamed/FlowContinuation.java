/*
 * Suspension state for FlowOperators.runFlow, holding the collectors, states, channel, timing and
 * progress values it works with, plus labelIndex and the last resumed result.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {
    public int labelIndex;
    public PendingValueBuffer buffer;
    public PendingValueBuffer queue;
    public StateCollector collector;
    public StateCollector firstCollector;
    public StateCollector secondCollector;
    public Object lastValue;
    public NoArgFunction dispatcher;
    public LockHandle mutex;
    public StateHolder stateFlow;
    public StateHolder oldState;
    public StateHolder newState;
    public StateHolder leftState;
    public StateHolder rightState;
    public EventChannel channel;
    public Object result;
    public Upstream upstream;
    public FoldFunction scope;
    public boolean done;
    public float progress;
    public long startTime;
    public long endTime;
    public long elapsed;
    public byte phase;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption; runFlow is then re-entered with
        // null for every other argument, so what it needs must come from this object's fields.
        this.labelIndex |= 0x80000000;
        return FlowOperators.runFlow(null, null, null, null, null, null, null, this);
    }

    public FlowContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
