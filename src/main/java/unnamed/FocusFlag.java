package unnamed;

/**
 * Whether a node may take focus.
 */
public interface FocusFlag {
    boolean canFocus();

    void setCanFocus(boolean value);
}
