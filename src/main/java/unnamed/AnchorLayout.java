/*
 * Places two measured placeables through a PlacementScope passed as the argument, and the kind
 * byte picks the arrangement. Kind 0 puts the right placeable at the origin and the left one inset
 * from the right placeable's right edge, using a larger inset when the left placeable is wider
 * than 6 converted to pixels. Any other kind puts both at the origin. Both placeable fields must
 * be set before invoke runs.
 */
package unnamed;

import java.util.Objects;

public final class AnchorLayout implements ActionFunction
{
    public final byte kind;
    public Placeable leftPlaceable;
    public Placeable rightPlaceable;

    public AnchorLayout(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Placeable leftPlaceable = this.leftPlaceable;
                Placeable rightPlaceable = this.rightPlaceable;
                Objects.requireNonNull((PlacementScope) obj);
                int i2 = leftPlaceable.width;
                float dpTwelve = 6.0F;
                float dpTen = 6.0F;
                // Example: if toPx(6) gives 18 and the left placeable is 30 wide, the insets
                // become 12 and 14; a width of 18 or less keeps 6 and 6.
                if (i2 > ((PlacementScope) obj).toPx(6.0F)) {
                    dpTen = 14.0F;
                    dpTwelve = 12.0F;
                }
                int i = rightPlaceable.width;
                PlacementScope.place((PlacementScope) obj, rightPlaceable, 0, 0);
                int pxDpTwelve = i - ((PlacementScope) obj).toPx(dpTwelve);
                PlacementScope m = ((PlacementScope) obj);
                int floatValue = (int) m.getFloat(ContextUtil.MAX_LIMIT, Float.POSITIVE_INFINITY);
                // x is the right width minus the horizontal inset, capped at the MAX_LIMIT value
                // minus the left width. y is the vertical inset minus the left height, floored at
                // MIN_LIMIT. An infinite float casts to Integer.MAX_VALUE or MIN_VALUE, so an
                // infinite limit leaves the value unbounded. Example: right width 100, inset 36
                // px, limit 90, left width 30 gives x = min(64, 60) = 60.
                PlacementScope.place((PlacementScope) obj, leftPlaceable, Math.min(pxDpTwelve, floatValue - i2), Math.max(((PlacementScope) obj).toPx(dpTen) - leftPlaceable.height, (int) ((PlacementScope) obj).getFloat(ContextUtil.MIN_LIMIT, Float.NEGATIVE_INFINITY)));
                break;
            default:
                Placeable leftPlaceable2 = this.leftPlaceable;
                Placeable rightPlaceable2 = this.rightPlaceable;
                Objects.requireNonNull((PlacementScope) obj);
                PlacementScope.place((PlacementScope) obj, leftPlaceable2, 0, 0);
                PlacementScope.place((PlacementScope) obj, rightPlaceable2, 0, 0);
                break;
        }
        return unit;
    }
}
