/*
 * Pads a single child. It measures the child under constraints reduced by the rounded padding on
 * each side, then reports the child's size plus padding, clamped to the original constraints.
 * Example: padding that rounds to 8 px left and right around a 100 px child gives 116 px, unless
 * the constraints cap it lower.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PaddingFrame extends Frame implements Relayoutable {
    public float bottom;
    public boolean flag;
    public float left;
    public float right;
    public float top;

    @Override
    public final LayoutResult measure(MeasureScope scope, Measurable target, long constraints) {
        LayoutResult result;
        int horizontal = scope.roundToPx(this.left) + scope.roundToPx(this.right);
        int vertical = scope.roundToPx(this.top) + scope.roundToPx(this.bottom);
        // offset receives negative amounts, which take the total padding away from the available
        // size before the child is measured.
        Placeable placeable = target.measure(ConstraintMath.offset(constraints, -horizontal, -vertical));
        PlaceAction placement = new PlaceAction((byte) 29);
        placement.owner = this;
        placement.subject = placeable;
        VarHandle.storeStoreFence();
        result = scope.layout(ConstraintMath.constrainWidth(placeable.width + horizontal, constraints), ConstraintMath.constrainHeight(placeable.height + vertical, constraints), EmptyLinesMap.INSTANCE, placement);
        return result;
    }

    public PaddingFrame() {
    }
}
