package unnamed;

/**
 * An open input connection between a text field and the keyboard.
 */
public interface ActiveConnection {
    void closeConnection();
}
