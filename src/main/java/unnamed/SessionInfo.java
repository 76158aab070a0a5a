package unnamed;

/**
 * A render session: handle is what the session's loop state resolves to.
 */
public final class SessionInfo {
    public Object handle;
}
