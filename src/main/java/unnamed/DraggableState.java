package unnamed;

/** The state a drag gesture element moves. */
public interface DraggableState {
}
