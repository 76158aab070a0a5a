package unnamed;

/** The window a blur node last saw: what supplies it, a reference back to this state, and its packed size. */
public final class WindowState {
    public Object provider;
    public WindowStateRef ref;
    public long size;
}
