package unnamed;

/**
 * The flat layout of a group subtree as its slots are released: currentGroup is where the work
 * starts, and slot indices are positions in the slot array.
 */
public final class OpLayout extends LayoutData {
    public int currentGroup;
    /** The group whose slots beginBlock entered, or -1. */
    public int parent = -1;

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

    /** Skips the current group and its subtree. */
    public final void commit() {
        currentGroup += groupSize(currentGroup);
    }

    /** Moves past the last group. */
    public final void finish() {
        currentGroup = size();
    }

    /** Enters the current group: its slots are written, and its first child is current. */
    public final void beginBlock() {
        parent = currentGroup++;
    }

    /** Leaves the entered group: the group after it is current. */
    public final void endBlock() {
        currentGroup = parent + groupSize(parent);
        parent = parentOf(groups, parent);
    }

    /** Writes value into the slot of the entered group that ref names. */
    public final void emitAssign(OpRef ref, Object value) {
        slots[slotStart(parent) + ref.offset] = value;
    }
}
