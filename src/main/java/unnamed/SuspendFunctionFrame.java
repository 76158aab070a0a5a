package unnamed;

/**
 * A frame of a suspend function. p creates a fresh frame of the function for a receiver and a
 * completion; only frames of functions that take a receiver provide it.
 */
public abstract class SuspendFunctionFrame extends ContinuationBase {
    public SuspendFunctionFrame(Continuation2 completion) {
        super(completion);
    }

    public SuspendFunctionFrame(Continuation2 completion, KeyedContext context) {
        super(completion, context);
    }

    public Continuation2 p(Continuation2 completion, Object receiver) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
