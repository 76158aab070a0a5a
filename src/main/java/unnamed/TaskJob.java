package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Job contract exposed as a context element. Cancellation takes an explicit CancellationException,
 * and join returns Object so that it can suspend.
 */
public interface TaskJob extends Element, Job {
    void cancel(CancellationException cancellationException);

    boolean isActive();

    ChildLink invokeOnCompletion(ChildTask child);

    CancellationException getCancellationException();

    CompletionHandle attachChild(Evaluator evaluator);

    boolean start();

    CompletionHandle invokeOnCompletionHandler(boolean z, boolean z2, CompletionNode handler);

    Object join(Continuation continuation);

    /**
     * Calls handler with the completion cause once the job completes, or already when it is
     * cancelled if onCancelling is set; a job already complete calls it at once if invokeImmediately.
     */
    Detachable addCompletionHandler(boolean onCancelling, boolean invokeImmediately, ActionFunction handler);

    default boolean isRunning() {
        return isActive();
    }

    default CancellationException cancellationError() {
        return getCancellationException();
    }
}
