package unnamed;

/**
 * The overflow behaviour of a flow layout. DEFAULT clips the items that do not fit.
 */
public final class FlowOverflow {
    public static final FlowOverflow DEFAULT = new FlowOverflow(OverflowType.Clip);
    public final OverflowType type;

    public FlowOverflow(OverflowType type) {
        this.type = type;
    }
}
