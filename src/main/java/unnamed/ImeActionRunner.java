package unnamed;

/**
 * Controls the software keyboard of the focused text field.
 */
public interface ImeActionRunner {
    void hide();
}
