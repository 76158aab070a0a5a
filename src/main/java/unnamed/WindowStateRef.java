package unnamed;

/** A reference to a window state, handed to whoever updates it. */
public final class WindowStateRef {
    public WindowState state;
}
