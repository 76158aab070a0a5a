package unnamed;

/** Coordinates of a laid-out node. Positions pack x float bits high, y low. */
public interface LayoutCoords {
    long localToRoot(long position);
}
