package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancels the job of a scope whose composition forgot or abandoned it.
 */
public final class CancelledException extends CancellationException {
    public CancelledException() {
        super("The coroutine scope left the composition");
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
