package unnamed;

/** Placement flags of a node's pass; aligning is set while children are laid out to read an alignment line. */
public final class PlacementState {
    public boolean aligning;
}
