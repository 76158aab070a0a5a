package unnamed;

/**
 * Collector handed to a flow body: it passes each emitted value on to collector. collectContext
 * is the context the collection runs in, and collectContextSize the number of its elements.
 */
public final class CheckedCollector extends ContinuationBase implements FlowReceiver, InterceptedFrame {
    public final CoroutineContext emptyContext;
    public ValueCollector collector;
    public CoroutineContext collectContext;
    public int collectContextSize;

    public CheckedCollector(Continuation2 completion, CoroutineContext context) {
        super(completion);
        this.emptyContext = context;
    }

    @Override
    public CoroutineContext getContext() {
        return this.collectContext != null ? this.collectContext : this.emptyContext;
    }

    @Override
    public Object invoke(Object value, Continuation2 completion) {
        return this.collector.invoke(value, completion);
    }

    /**
     * Ends the collection: the collector is no longer reachable from this frame.
     */
    public void releaseIntercepted() {
        this.collector = null;
        this.collectContext = null;
    }
}
