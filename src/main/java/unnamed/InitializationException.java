package unnamed;

/**
 * Thrown when a startup component cannot be discovered or created.
 */
public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
