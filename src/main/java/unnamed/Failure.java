package unnamed;

/**
 * State of a continuation that completed with an exception; handled records that the exception
 * was already reported.
 */
public class Failure {
    public final Throwable cause;
    public volatile boolean handled;

    public Failure(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
