package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A suspended request that can be cancelled: its caller resumes with the cancellation.
 */
public interface CancellableRequest {
    void cancel(CancellationException cause);
}
