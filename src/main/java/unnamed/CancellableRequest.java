package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A suspended request: resume continues its caller with a value, cancel with the cancellation.
 */
public interface CancellableRequest {
    void resume(Object value);

    void cancel(CancellationException cause);
}
