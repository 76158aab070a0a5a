/*
 * Picks one field of a Branch by the item's specVersion: versions comparing below pivot use lower,
 * all others use upper, and mode chooses which selector of that branch runs on the item.
 */
package unnamed;

public final class PivotFieldSelector implements ActionFunction {
    public ComparableKey pivot;
    public Branch upper;
    public Branch lower;

    public final byte mode;

    public PivotFieldSelector(byte b) {
        this.mode = b;
    }

    @Override
    public final Object apply(Object object) {
        byte mode = this.mode;
        Object none = null;
        ComparableKey pivot = this.pivot;
        Branch upper = this.upper;
        Branch lower = this.lower;
        EvalContext item = (EvalContext) object;
        // Modes 0 and 3 call their selector unconditionally; the other modes treat a null selector
        // as absent and return null, except mode 1, which returns 1.0.
        switch (mode) {
            case 0:
                // A specVersion equal to pivot is not below it, so it selects upper.
                return (TonePalette) (item.specVersion.compareTo(pivot) < 0 ? lower : upper).valueSelector.apply(item);
            case 1: {
                ActionFunction selector = (item.specVersion.compareTo(pivot) < 0 ? lower : upper).weightSelector;
                // The weight result is converted to double, so any Number works; an Integer 2
                // becomes 2.0.
                return selector != null ? ((Number) selector.apply(item)).doubleValue() : 1.0;
            }
            case 2: {
                ActionFunction selector = (item.specVersion.compareTo(pivot) < 0 ? lower : upper).branchSelector;
                return selector != null ? (Branch) selector.apply(item) : none;
            }
            case 3:
                return ((Number) (item.specVersion.compareTo(pivot) < 0 ? lower : upper).amountSelector.apply(item)).doubleValue();
            case 4: {
                ActionFunction selector = (item.specVersion.compareTo(pivot) < 0 ? lower : upper).fallbackSelector;
                return selector != null ? (Branch) selector.apply(item) : none;
            }
            case 5: {
                ActionFunction selector = (item.specVersion.compareTo(pivot) < 0 ? lower : upper).value3Selector;
                return selector != null ? (ContrastSteps) selector.apply(item) : none;
            }
            case 6: {
                ActionFunction selector = (item.specVersion.compareTo(pivot) < 0 ? lower : upper).value2Selector;
                return selector != null ? (TonePair) selector.apply(item) : none;
            }
            // Every mode value other than 0 through 6 lands here and reads numberSelector.
            default: {
                ActionFunction selector = (item.specVersion.compareTo(pivot) < 0 ? lower : upper).numberSelector;
                return selector != null ? (Double) selector.apply(item) : none;
            }
        }
    }
}
