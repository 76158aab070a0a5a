package unnamed;

/**
 * Marks a dispatcher that a limited view of another dispatcher can take timing from.
 */
public interface ContinuationInterceptor {
}
