package unnamed;

/** Coordinates of a laid-out node, as scroll capture reports them. */
public interface NodeCoordinates extends LayoutCoords {
}
