/*
 * Draw callback with two modes picked by kind. Kind 0 draws one rect from startValue, with the
 * component that ColorUtils.alpha reads scaled by the clamped progress of a ProgressTransition.
 * Any other kind draws a rect from startValue, then a second rect from a fixed packed value and
 * the float held by an AnimatedFloat.
 */
package unnamed;

public final class GaugeDrawLambda implements ActionFunction {
    public final byte kind;

    public ObservableState source;
    public long startValue;

    public GaugeDrawLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                long centerOffset = this.startValue;
                // source must be a ProgressTransition for kind 0 and an AnimatedFloat otherwise,
                // or the cast throws ClassCastException.
                ProgressTransition progressState = (ProgressTransition) this.source;
                DrawScope scope = (DrawScope) scopeObj;

                float diameter = ColorUtils.alpha(centerOffset);
                // Example: if ColorUtils.alpha yields 0.8 and progress is 0.5, copyWithAlpha
                // writes 0.4; a progress of 1.3 is clamped to 1 and keeps 0.8, and a negative
                // progress gives 0.
                long startAngle = ColorUtils.copyWithAlpha(centerOffset, MathUtils.coerceIn(
                        ((Number) progressState.animatedProgress.getValue()).floatValue(), 0.0F, 1.0F) * diameter);

                DrawScope.drawRect(scope, startAngle, 0L, 0L, 0.0F, 126);
                return unit;
            }

            default: {
                long centerOffset = this.startValue;
                AnimatedFloat progressState = (AnimatedFloat) this.source;
                DrawScope scope = (DrawScope) scopeObj;

                DrawScope.drawRect(scope, centerOffset, 0L, 0L, 0.0F, 126);
                DrawScope.drawRect(scope, -72057594037927936L, 0L, 0L,
                        ((Number) progressState.getValue()).floatValue(), 118);
                return unit;
            }
        }
    }
}
