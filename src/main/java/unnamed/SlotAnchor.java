package unnamed;

/**
 * Marks a group of a flat layout by its index.
 */
public final class SlotAnchor {
    public int location;

    public SlotAnchor(int location) {
        this.location = location;
    }
}
