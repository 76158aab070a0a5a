package unnamed;

/** The scope a gesture detector runs in: the node it detects on. */
public interface GestureScope {
}
