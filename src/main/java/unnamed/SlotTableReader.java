package unnamed;

/**
 * A read position in a slot table: b holds the groups, five ints each, c the data slots (a
 * group's run up to the next group's first one) and v the current group (negative when there is
 * none).
 */
public final class SlotTableReader {
    public int[] b;
    public Object[] c;
    public int v = -1;

    /** The index of the first data slot of group. */
    public final int E(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
