package unnamed;

/**
 * Continuation2 under the name its callers use.
 */
public interface ContinuationFrame extends Continuation2 {
}
