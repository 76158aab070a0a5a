/*
 * Stores source as a byte in state. It then returns the handler's result when a handler is set and
 * state is attached, and otherwise returns state.apply on the current value.
 */
package unnamed;

public final class TimeAdvancer {
    public Thresholds state;

    public final long advance(int source, long value) {
        Thresholds state = this.state;
        state.source = (byte) source;
        DeltaHandler handler = state.handler;
        if (handler != null && state.isAttached()) {
            return handler.handle(value, state.source, state.mode);
        }
        return state.apply(state.current, value, source);
    }
}
