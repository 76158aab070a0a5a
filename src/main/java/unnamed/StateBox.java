package unnamed;

/**
 * Holds the state object a slider part reads.
 */
public final class StateBox {
    public Object content;
}
