package unnamed;

/**
 * Head of a list of completion handlers; the head itself is never removed from a list.
 */
public abstract class ConcurrentListHead {
    public abstract boolean isRemoved();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Strings.hexAddress(this);
    }
}
