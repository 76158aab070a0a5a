package unnamed;

import java.util.concurrent.CancellationException;

/** Cancels a mutation or fling that was replaced or stopped; it records no stack trace. */
public final class MutationInterruptedException extends CancellationException {
    public final byte kind;

    public MutationInterruptedException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
