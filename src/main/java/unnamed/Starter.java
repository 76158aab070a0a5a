package unnamed;

/**
 * Starts the work the first subscriber of a generation waits for.
 */
public interface Starter {
    void start();
}
