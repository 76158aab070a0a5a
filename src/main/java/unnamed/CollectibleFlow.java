package unnamed;

/**
 * A flow: c collects it into collector, suspending through continuation.
 */
public interface CollectibleFlow {
    Object c(FlowCollector collector, Continuation2 continuation);
}
