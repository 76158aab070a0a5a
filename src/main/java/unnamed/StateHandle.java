package unnamed;

/**
 * A read-only view of a shared state.
 */
public final class StateHandle {
    public final StateSink state;

    public StateHandle(StateSink state) {
        this.state = state;
    }

    public final Object getValue() {
        return state.getValue();
    }
}
