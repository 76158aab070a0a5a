/*
 * Applies one position delta to a slider. It moves the position, clamps it to the current min and
 * max, mirrors it when reversed, maps it through the curve and passes the result to the evaluator
 * held in valueState. In any mode other than None it fires haptic 23 once on arriving at a range
 * end. In Step mode it also fires haptic 9 for each new value that is not at an end.
 */
package unnamed;

public final class SliderAnimationStep implements Evaluator {
    public Evaluator curve;
    public HapticsBase haptics;
    public MutableValueState maxValue;
    public MutableValueState minValue;
    public FloatStateAccessor position;
    public FloatRange range;
    public StepState stepState;
    public float[] steps;
    public SliderMode mode;
    public boolean reversed;
    public ValueState valueState;

    @Override
    public final Object evaluate(Object progressDelta) {
        boolean isRtl;
        Evaluator curve;
        float rawPosition;
        FloatRange range;
        SliderMode mode;
        StepState stepState;
        HapticsBase haptics;
        FloatStateAccessor position;
        MutableValueState minValue;
        MutableValueState maxValue;
        ValueProvider valueState;
        float delta;

        isRtl = reversed;
        curve = this.curve;

        stepState = this.stepState;
        range = this.range;
        mode = this.mode;
        haptics = this.haptics;
        position = this.position;
        minValue = this.minValue;
        maxValue = this.maxValue;
        valueState = this.valueState;

        // The argument must be a Float, otherwise the cast throws ClassCastException.
        delta = (Float) progressDelta;
        position.i(position.h() + delta);

        // For example, with a min of 0, a max of 1 and a sum of 1.2, the value used below is 1.
        rawPosition = MathUtils.clamp(position.h(), minValue.getValue(), maxValue.getValue());

        if (isRtl) {
            // For example, 0.3 becomes 0.7.
            rawPosition = 1 - rawPosition;
        }

        rawPosition = ((Number) curve.evaluate(rawPosition)).floatValue();

        ((Evaluator) valueState.getValue()).evaluate(rawPosition);

        if (mode != SliderMode.None) {
            float end = range.end;
            float start = range.start;

            // The end checks use exact float equality against range.start and range.end on the
            // curved value.
            boolean isEdge = rawPosition == start;

            if (!isEdge) isEdge = rawPosition == end;

            if (isEdge) {
                // atEdge latches, so the edge haptic fires once per arrival and rearms only after
                // the value leaves the end.
                if (!stepState.atEdge) {
                    ((HapticsPerformer) haptics).performHaptic(23);
                    stepState.atEdge = true;
                }
            } else {
                stepState.atEdge = false;
            }

            if (mode == SliderMode.Step) {
                isEdge = rawPosition == start;

                if (!isEdge) {
                    isEdge = rawPosition == end;
                }

                if (isEdge) {
                    // At an end only lastStep is recorded. Elsewhere each change ticks: 0.25 then
                    // 0.5 gives two ticks, and 0.5 again gives none.
                    stepState.lastStep = rawPosition;
                } else if (rawPosition != stepState.lastStep && !isEdge) {
                    ((HapticsPerformer) haptics).performHaptic(9);
                    stepState.lastStep = rawPosition;
                }
            }
        }

        return UnitAlias.a;
    }
}
