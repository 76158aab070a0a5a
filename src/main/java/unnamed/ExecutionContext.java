package unnamed;

/**
 * The context a frame runs in; every coroutine context is one.
 */
public interface ExecutionContext {
}
