package unnamed;

/**
 * State of a subcomposing layout: its slots (root), the scope of the main pass (scope) and of the
 * pass after lookahead (slot), and how many slots each pass composed (count, groupCount).
 */
public final class LayoutState {
    public final SlotState root = new SlotState();
    public final nk0 scope = new nk0();
    public final nk0 slot = new nk0();
    public int count;
    public int groupCount;

    public LayoutState() {
        scope.state = this;
        slot.state = this;
        slot.lookingAhead = true;
    }
}
