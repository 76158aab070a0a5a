package unnamed;

/**
 * The scope a gesture detector runs in: the node it detects on. dragBy moves a drag that runs in
 * it by pixels along its axis.
 */
public interface GestureScope {
    void dragBy(float pixels);
}
