package unnamed;

/**
 * A state's record of the nodes it depends on, each with the version it was read at.
 */
public final class StateNode {
    public ListenerMap listeners;
}
