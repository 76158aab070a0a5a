package unnamed;

/**
 * One stop of a range: its value, its weight and the group it belongs to.
 */
public final class RangeEntry {
    public final int group;
    public final Object value;
    public final double weight;

    public RangeEntry(int group, Object value, double weight) {
        this.group = group;
        this.value = value;
        this.weight = weight;
    }
}
