package unnamed;

/**
 * The actions a text field runs for the keyboard's IME actions; none set means each action does
 * its default.
 */
public final class KeyboardActions {
}
