package unnamed;

/**
 * Collector of a flow: invoke takes each emitted value with the emitter's continuation, and may
 * answer COROUTINE_SUSPENDED.
 */
public interface FlowReceiver {
    Object invoke(Object value, Continuation2 completion);
}
