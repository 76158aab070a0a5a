package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * An executor over another runner; kind 2 posts to the Handler in target.
 */
public final class ExecutorAdapter implements Executor {
    public final byte kind;
    public Object target;

    public ExecutorAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable task) {
        if (!((Handler) target).post(task)) {
            throw new java.util.concurrent.RejectedExecutionException(target + " is shutting down");
        }
    }
}
