package unnamed;

/**
 * An info page with a title and a text, left by its back button.
 */
public record InfoPage(String title, String message) implements Page {
}
