package unnamed;

/**
 * Takes a payload that a ContinuationTask hands over on its thread.
 */
public interface ResultHandler {
    void handle(Payload payload);
}
