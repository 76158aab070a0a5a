package unnamed;

/**
 * Holds only state fields; its behaviour comes from FlowOperators.
 */
public final class TransitionState extends FlowOperators {
    public long timeMillis;
    public StateEntry holder;
    public boolean isRunning;

}
