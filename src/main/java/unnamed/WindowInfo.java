package unnamed;

/** Information about the window the content is shown in. */
public interface WindowInfo {
    boolean isWindowFocused();
}
