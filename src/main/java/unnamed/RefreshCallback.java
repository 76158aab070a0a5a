package unnamed;

/**
 * Run when the network state's operator names may have changed.
 */
public interface RefreshCallback {
    void run();
}
