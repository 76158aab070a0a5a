package unnamed;

/**
 * Cancels something scheduled before it runs.
 */
public interface CancellationHandle {
    void cancel();
}
