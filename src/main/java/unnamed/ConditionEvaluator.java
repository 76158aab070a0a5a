/*
 * Evaluates the assigned Thresholds in a way chosen by the type byte. Type 1 performs a scroll
 * with the element's value and boxes the result. Every other type, 0 included, answers whether the
 * scrollable can scroll toward the sign of the axis value at offset 0. evaluator must be set
 * before evaluate runs.
 */
package unnamed;

public final class ConditionEvaluator implements Evaluator {
    public final byte type;
    public Thresholds evaluator;

    public ConditionEvaluator(byte exported) {
        this.type = exported;
    }

    @Override
    public final Object evaluate(Object element) {
        byte exported = this.type;
        boolean z = false;
        Thresholds t = this.evaluator;
        switch (exported) {
            case 0:
                float f = t.axisValue(Units.offset(0L));
                // Negative asks backward, positive forward; exactly 0 stays false.
                if (f < 0.0F) {
                    z = t.scrollable.canScrollBackward();
                } else if (f > 0.0F) {
                    z = t.scrollable.canScrollForward();
                }
                return Boolean.valueOf(z);
            case 1:
                // Here the element must be a Result, or the cast throws ClassCastException.
                Result result = (Result) element;
                return Result.box(t.performScroll(t.scope, result.value, t.source));
            default:
                float f2 = t.axisValue(Units.offset(0L));
                if (f2 < 0.0F) {
                    z = t.scrollable.canScrollBackward();
                } else if (f2 > 0.0F) {
                    z = t.scrollable.canScrollForward();
                }
                return Boolean.valueOf(z);
        }
    }
}
