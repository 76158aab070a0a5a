package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellable unit of work, stored in a coroutine context under EmptyKey.JOB_KEY.
 */
public interface Job {
    void cancel(CancellationException cause);

    boolean isActive();
}
