package unnamed;

/**
 * A collector's continuation waiting for the next value of a shared flow.
 */
public interface WaitingContinuation extends CancellableRequest {
}
