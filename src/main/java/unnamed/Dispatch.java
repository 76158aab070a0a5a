package unnamed;

/**
 * Runs a suspending block on a given dispatcher.
 */
public final class Dispatch {
    private Dispatch() {
    }

    /**
     * Runs block, a suspend lambda of (scope, completion), on dispatcher. When dispatcher is not a
     * Dispatcher or does not need to dispatch, block runs at once in the caller; otherwise it is
     * dispatched, the caller suspends, and completion resumes with the block's outcome.
     */
    public static Object runIn(Object dispatcher, Object block, ContinuationFrame completion) {
        BinaryFunction body = (BinaryFunction) block;
        Continuation2 caller = completion;
        CoroutineContext context = caller instanceof Continuation ? ((Continuation) caller).getContext() : EmptyContext.INSTANCE;
        if (!(dispatcher instanceof Dispatcher) || !((Dispatcher) dispatcher).isDispatchNeeded(context)) {
            return body.invoke(completion, completion);
        }
        ((Dispatcher) dispatcher).dispatch(context, () -> {
            Object outcome;
            try {
                outcome = body.invoke(completion, completion);
            } catch (Throwable t) {
                outcome = LayoutUtilsKt.wrapThrowable(t);
            }
            if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                caller.h(outcome);
            }
        });
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
