package unnamed;

/**
 * What a coroutine body runs in, as suspend lambdas take it; ContextProvider is the full type.
 */
public interface TaskScope {
}
