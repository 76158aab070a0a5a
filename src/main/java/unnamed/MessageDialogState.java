package unnamed;

/**
 * A dialog with a title and a message, closed by its button.
 */
public record MessageDialogState(String title, String message) implements Page {
}
