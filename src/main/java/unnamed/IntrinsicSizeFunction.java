/*
 * Forwards a placement scope and a boxed Float to IntrinsicSizes.intrinsicSize over items, passing
 * false for mode 0 and true for every other mode.
 */
package unnamed;

public final class IntrinsicSizeFunction implements CoroutineScope {
    public Ruler[] items;
    public final byte mode;

    public IntrinsicSizeFunction(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlacementScope scope = (PlacementScope) obj;
        float value = ((Float) obj2).floatValue();
        switch (mode) {
            case 0:
                return IntrinsicSizes.intrinsicSize(scope, false, items, value);
            default:
                return IntrinsicSizes.intrinsicSize(scope, true, items, value);
        }
    }
}
