package unnamed;

/**
 * Frame of a suspending call. resumeWith runs the frame's step with the result; unless the step
 * suspends, its outcome (a thrown exception as a FailureResult) resumes the completion, looping
 * over completions that are frames themselves. Subclasses name the step invokeSuspend,
 * continueWith or resume; each name hands on to the next, and a frame without a step of its own
 * completes with the value it was resumed with.
 */
public abstract class ContinuationBase implements Continuation, ContinuationFrame, CoroutineFrame, ContinuationHandle {
    public final Continuation2 completion;
    private final CoroutineContext ownContext;

    public ContinuationBase(Continuation2 completion) {
        this.completion = completion;
        this.ownContext = null;
    }

    public ContinuationBase(Continuation2 completion, ExecutionContext context) {
        this.completion = completion;
        this.ownContext = context instanceof CoroutineContext ? (CoroutineContext) context : null;
    }

    public Object invokeSuspend(Object result) {
        return continueWith(result);
    }

    public Object continueWith(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return result;
    }

    @Override
    public CoroutineContext getContext() {
        if (this.ownContext != null) {
            return this.ownContext;
        }
        return (CoroutineContext) this.completion.f();
    }

    @Override
    public final KeyedContext f() {
        return getContext();
    }

    @Override
    public final void h(Object result) {
        resumeWith(result);
    }

    @Override
    public final Continuation getCaller() {
        return this.completion instanceof Continuation ? (Continuation) this.completion : null;
    }

    @Override
    public final void resumeWith(Object result) {
        ContinuationBase frame = this;
        Object value = result;
        while (true) {
            Continuation2 next = frame.completion;
            Object outcome;
            try {
                outcome = frame.invokeSuspend(value);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable t) {
                outcome = LayoutUtilsKt.wrapThrowable(t);
            }
            if (next instanceof ContinuationBase) {
                frame = (ContinuationBase) next;
                value = outcome;
            } else {
                if (next != null) {
                    next.h(outcome);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
