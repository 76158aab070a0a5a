package unnamed;

/**
 * Plain holder for a drag's start and end points and an active flag.
 */
public final class DragState2 {
    public boolean active;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
}
