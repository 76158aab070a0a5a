package unnamed;

/**
 * A cold flow: c collects it into collector.
 */
public interface ColdFlow {
    Object c(FlowCollector collector, Continuation2 continuation);
}
