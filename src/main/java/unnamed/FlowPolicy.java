package unnamed;

/**
 * The settings of one flow row: arrangements, spacing in dp, item alignment and overflow state.
 */
public final class FlowPolicy {
    public HorizontalArrangement horizontalArrangement;
    public VerticalArrangement verticalArrangement;
    public float mainAxisSpacing;
    public VerticalCrossAlignment crossAxisAlignment;
    public float crossAxisSpacing;
    public OverflowState overflowState;
}
