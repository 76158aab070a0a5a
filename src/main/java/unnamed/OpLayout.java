package unnamed;

/**
 * The flat layout of a group subtree as its slots are released: currentGroup is where the work
 * starts, and slot indices are positions in the slot array.
 */
public final class OpLayout extends LayoutData {
    public int currentGroup;

    public OpLayout(Composer.Group root) {
        super(root);
    }

    /** Where the slots of the group before group end: where group's own slots begin. */
    public final int slotEnd(int[] groups, int group) {
        return slotStart(groups, group);
    }

    public final int dataIndex(int slot) {
        return slot;
    }

    public final int absoluteSlot(int group, int offset) {
        return slotStart(group) + offset;
    }

    public final int anchorIndex(SlotAnchor anchor) {
        return anchor.location;
    }

    public final int groupIndex(int index) {
        return index;
    }
}
