package unnamed;

/** A drag-and-drop source node; active while it runs a drag session. */
public final class DragNode extends Frame {
    public boolean active;
}
