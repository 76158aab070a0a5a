package unnamed;

/**
 * Takes the values a flow emits; each call may suspend through continuation.
 */
public interface FlowCollector {
    Object invoke(Object value, Continuation2 continuation);
}
