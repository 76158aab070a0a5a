package unnamed;

/** Takes a gesture at an offset (packed floats) within a node. */
public interface GestureListener {
    void onGesture(GestureNode node, long offset);
}
