package unnamed;

/**
 * A node told when its owner starts and stops.
 */
public interface AttachableNode {
    void onStart();

    void onStop();
}
