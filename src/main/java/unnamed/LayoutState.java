package unnamed;

/**
 * State of a subcomposing layout: its slots (root), the scope of the main pass (scope) and of the
 * pass after lookahead (slot), and how many slots each pass composed (count, groupCount).
 */
public final class LayoutState {
    public final SlotState root = new SlotState();
    public final SubcomposeMeasureScope scope = new SubcomposeMeasureScope();
    public final SubcomposeMeasureScope slot = new SubcomposeMeasureScope();
    public int count;
    public int groupCount;

    public LayoutState() {
        scope.state = this;
        slot.state = this;
        slot.lookingAhead = true;
    }
}
