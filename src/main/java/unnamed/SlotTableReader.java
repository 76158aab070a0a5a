package unnamed;

/**
 * A read position in a slot table: the groups, five ints each, the data slots (a group's run up to
 * the next group's first one) and the current group (negative when there is none).
 */
public final class SlotTableReader {
    public int[] groupFields;
    public Object[] slots;
    public int currentGroup = -1;

    /** The index of the first data slot of group. */
    public final int slotStart(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
