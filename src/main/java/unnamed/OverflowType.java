package unnamed;

/**
 * What a flow layout does with items that do not fit.
 */
public enum OverflowType {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator
}
