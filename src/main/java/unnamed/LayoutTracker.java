package unnamed;

/** Holds the lock-layout inputs and whether the anchor was shown last time. */
public final class LayoutTracker {
    public Object data;
    public boolean lastShown;
}
