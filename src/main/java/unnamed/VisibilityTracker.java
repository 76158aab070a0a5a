package unnamed;

/** Tracks whether an owner is between ON_START and ON_STOP. */
public final class VisibilityTracker {
    public boolean visible;
}
