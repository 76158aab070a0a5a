package unnamed;

/**
 * Exception handler of a scope's context: it hands an uncaught exception to the parent context's
 * handler.
 */
public final class HandlerContext implements ExceptionHandler, Element {
    public final ExceptionHandler handler;
    public final LazyJobContext scope;

    public HandlerContext(ExceptionHandler handler, LazyJobContext scope) {
        this.handler = handler;
        this.scope = scope;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.handler.handleException(context, exception);
    }

    @Override
    public ElementKey getKey() {
        return KEY;
    }
}
