package unnamed;

/**
 * Receives a failure raised by an action.
 */
public interface FailureSink {
    void onFailure(Throwable failure);
}
