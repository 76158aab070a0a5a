package unnamed;

/**
 * Receives the edits that a gesture or key produces.
 */
public interface EditConsumer {
    void accept(EditOperation operation);
}
