package unnamed;

/**
 * The node of a drag gesture element: whether a pointer may start a drag (N), whether dragging is
 * enabled, the interactions it reports to, its axis, the drag state (O) and the start and stop
 * actions (P, Q). j1 takes new settings and tells whether the pointer input must restart.
 */
public final class my extends Frame {
    public KeyFactory N;
    public boolean enabled;
    public Object interactions;
    public xz0 orientation;
    public qs O;
    public TripleArgLambda P;
    public TripleArgLambda Q;
    public boolean resetPointerInput;

    public my(KeyFactory canDrag, boolean enabled, Object interactions, xz0 orientation) {
        this.N = canDrag;
        this.enabled = enabled;
        this.interactions = interactions;
        this.orientation = orientation;
    }

    public final void j1(KeyFactory canDrag, boolean enabled, Object interactions, xz0 orientation, boolean stateChanged) {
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
