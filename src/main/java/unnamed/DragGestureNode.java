package unnamed;

/**
 * The node of a drag gesture element: whether a pointer may start a drag (N), whether dragging is
 * enabled, the interactions it reports to, its axis, the drag state (O) and the start and stop
 * actions (P, Q). j1 takes new settings and tells whether the pointer input must restart.
 */
public final class DragGestureNode extends Frame {
    public KeyFactory N;
    public boolean enabled;
    public Object interactions;
    public Axis orientation;
    public DraggableState O;
    public TripleArgLambda P;
    public TripleArgLambda Q;
    public boolean resetPointerInput;

    public DragGestureNode(KeyFactory canDrag, boolean enabled, Object interactions, Axis orientation) {
        this.N = canDrag;
        this.enabled = enabled;
        this.interactions = interactions;
        this.orientation = orientation;
    }

    public final void j1(KeyFactory canDrag, boolean enabled, Object interactions, Axis orientation, boolean stateChanged) {
        boolean reset = stateChanged || this.enabled != enabled || this.orientation != orientation || this.interactions != interactions;
        this.N = canDrag;
        this.enabled = enabled;
        this.interactions = interactions;
        this.orientation = orientation;
        if (reset) {
            resetPointerInput = true;
        }
    }
}
