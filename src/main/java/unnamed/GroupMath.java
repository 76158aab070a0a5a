package unnamed;

/** Slot-table group records: five ints each, the group's size (itself and its subtree) at offset 3. */
public final class GroupMath {
    private GroupMath() {
    }

    public static int groupSize(int[] groups, int group) {
        return groups[group * 5 + 3];
    }
}
