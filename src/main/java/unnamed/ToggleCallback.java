package unnamed;

/**
 * Called after the preview's enabled flag was flipped by a tap.
 */
public interface ToggleCallback {
    void run();
}
