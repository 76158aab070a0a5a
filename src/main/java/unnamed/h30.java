package unnamed;

/**
 * A cold flow: c collects it into collector.
 */
public interface h30 {
    Object c(i30 collector, Continuation2 continuation);
}
