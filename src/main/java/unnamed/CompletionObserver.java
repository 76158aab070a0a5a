package unnamed;

import java.util.concurrent.Executor;

/**
 * Told on its executor when a task completes or fails.
 */
public abstract class CompletionObserver {
    public Executor executor;

    public abstract void onComplete();

    public abstract void onError(Throwable failure);
}
