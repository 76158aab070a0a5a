package unnamed;

/**
 * Continuation2 under the name its callers use.
 */
public interface ContinuationHandle extends Continuation2 {
}
