package unnamed;

/**
 * Context element that handles an exception no coroutine caught; stored under
 * EmptyKey.exceptionHandlerKey.
 */
public interface CoroutineExceptionHandler {
    void handleException(CoroutineContext context, Throwable exception);
}
