package unnamed;

/** Semantics property keys. */
public final class PropertyKeys {
    public static final PropertyKey primaryFlag = new PropertyKey("IsTraversalGroup");
    public static final PropertyKey secondaryFlag = new PropertyKey("IsContainer");
    public static final PropertyKey root = new PropertyKey("IsPopup");
    public static final PropertyKey RANGE_INFO = new PropertyKey("ProgressBarRangeInfo");
    public static final PropertyKey CAPABILITY_KEY = new PropertyKey("ScrollBy");
    public static final PropertyKey selectableGroup = new PropertyKey("SelectableGroup");
    public static final PropertyKey traversalIndex = new PropertyKey("TraversalIndex");
    public static final PropertyKey heading = new PropertyKey("Heading");
}
