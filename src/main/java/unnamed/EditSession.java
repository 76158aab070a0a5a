package unnamed;

/**
 * The undo history of a text field: edited makes the next change start a new undo step.
 */
public final class EditSession {
    public boolean edited;
}
