package unnamed;

/**
 * A flow: c collects it into collector, suspending through continuation.
 */
public interface sh {
    Object c(i30 collector, Continuation2 continuation);
}
