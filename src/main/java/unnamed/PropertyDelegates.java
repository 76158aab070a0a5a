package unnamed;

/** The semantics properties that receivers set through delegates, by owner and name. */
public final class PropertyDelegates {
    public static final PropertyRef[] properties = {
            new PropertyRef("SemanticsPropertyReceiver", "isTraversalGroup"),
            new PropertyRef("SemanticsPropertyReceiver", "isContainer"),
            new PropertyRef("SemanticsPropertyReceiver", "progressBarRangeInfo"),
            new PropertyRef("SemanticsPropertyReceiver", "traversalIndex")};

    private PropertyDelegates() {
    }
}
