package unnamed;

/**
 * A registrant of a text input request: it holds the input connection it opened, null once that
 * is closed.
 */
public final class ConnectionHandle extends Handle {
    public ActiveConnection connection;

    public ConnectionHandle() {
        super((byte) 6);
    }
}
