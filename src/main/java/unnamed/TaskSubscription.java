/*
 * Subscription that reports completion to its observer. Once disposed it completes at once.
 * Otherwise it schedules a dispatch task owned by this subscription on the observer's executor,
 * and any failure to submit goes to the observer's error callback.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TaskSubscription {
    public volatile EmojiTable table;
    public volatile ComposeHolder holder;
    public CompletionObserver observer;
    public boolean disposed;

    /** Completes at once when disposed, otherwise hands a task to the observer's executor. */
    public final void dispatch() {
        CompletionObserver observer = this.observer;
        if (disposed) {
            observer.onComplete();
            return;
        }
        try {
            DispatchTask task = new DispatchTask((byte) 3);
            task.owner = this;
            VarHandle.storeStoreFence();
            observer.executor.execute(task);
        } catch (Throwable th) {
            observer.onError(th);
        }
    }
}
