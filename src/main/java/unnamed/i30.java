package unnamed;

/**
 * Takes the values a flow emits; each call may suspend through continuation.
 */
public interface i30 {
    Object invoke(Object value, Continuation2 continuation);
}
