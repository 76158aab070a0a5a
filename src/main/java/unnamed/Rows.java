package unnamed;

/** A row: children side by side from the start, centred vertically. */
public final class Rows {
    private Rows() {
    }

    public static void row(Combinable modifier, TripleArgLambda content, Composer composer, int changed) {
        MeasurePolicy policy = RowPolicies.rowPolicy(ArrangeUtil.arrangeStart, LayoutKeys.verticalCenter, composer, 0);
        BoxHelpers.emit(modifier, policy, content, ModifierFactory.INSTANCE, composer, changed >> 6 & 0x70 | 6);
    }
}
