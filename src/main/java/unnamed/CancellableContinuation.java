package unnamed;

/**
 * A continuation that can be cancelled, as its cancellation outcome names it.
 */
public interface CancellableContinuation {
}
