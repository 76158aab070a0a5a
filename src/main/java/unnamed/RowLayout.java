package unnamed;

/**
 * The geometry of one pass of the status bar row: its box, the cursor and the y of the rows, and
 * the transfer progress.
 */
public final class RowLayout {
    public boolean startFromLeft;
    public boolean pinned;
    public boolean stacked;
    public boolean recordBounds;
    public float width;
    public float height;
    public float top;
    public float mobileY;
    public float pinnedY;
    public float cursorX;
    public float originX;
    public float offsetX;
    public float offsetY;
    public float pivot;
    public float progress;
    public float alpha;
    public float accent;
}
