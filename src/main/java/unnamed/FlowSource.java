package unnamed;

/**
 * A flow: collect hands each value to collector in turn and answers when the flow completes, or
 * COROUTINE_SUSPENDED.
 */
public interface FlowSource {
    Object collect(Object collector, Continuation2 completion);
}
