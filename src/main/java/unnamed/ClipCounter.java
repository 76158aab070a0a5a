package unnamed;

/** Count and flags of one clipped view. */
public final class ClipCounter {
    public int count;
    public int flags;
}
