/*
 * Handles one progress update as a suspend lambda. invoke copies the captured state into a fresh
 * instance, stores the packed offset in J$0 and resumes it at once. resume never suspends: it
 * marks the animation running, records the offset's x as the target value, converts x into
 * progress between the start and end anchors, maps that through onProgress, and passes the result
 * to the current callback and to ProgressState.
 */
package unnamed;

public final class ProgressAnimationCoroutine extends TypedElement implements TripleArgLambda {
    public final ProgressState $state;
    public final FloatStateAccessor $targetValue$delegate;
    public final ClosedFloatRange $range;
    public final float $target;
    public final StateHolder $isAnimating$delegate;
    public final AnchorHolder $startValue$delegate;
    public final AnchorHolder $endValue$delegate;
    public final StateHolder $callback$delegate;
    public final boolean $immediate;
    public final ActionFunction $onProgress;
    /**
     * Packed offset handed from invoke to resume; set before resume reads it.
     */
    public long J$0;

    public ProgressAnimationCoroutine(boolean immediate, ActionFunction function, ProgressState progressState, ClosedFloatRange range, float target, StateHolder isAnimating, FloatStateAccessor targetValue, AnchorHolder startValue, AnchorHolder endValue, StateHolder callback, Continuation2 continuation) {
        super(3, continuation);
        this.$immediate = immediate;
        this.$onProgress = function;
        this.$state = progressState;
        this.$range = range;
        this.$target = target;
        this.$isAnimating$delegate = isAnimating;
        this.$targetValue$delegate = targetValue;
        this.$startValue$delegate = startValue;
        this.$endValue$delegate = endValue;
        this.$callback$delegate = callback;
    }

    @Override // unnamed.TripleArgLambda
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p2 must be an BoxedOffset. Its packed value is carried to resume through J$0.
        long packedOffset = ((BoxedOffset) p2).value;
        // A new instance per call keeps J$0 separate for each invocation while sharing the same
        // captured holders.
        ProgressAnimationCoroutine progressAnimationCoroutine = new ProgressAnimationCoroutine(this.$immediate, this.$onProgress, this.$state, this.$range, this.$target, this.$isAnimating$delegate, this.$targetValue$delegate, this.$startValue$delegate, this.$endValue$delegate, this.$callback$delegate, (Continuation2) p3);
        progressAnimationCoroutine.J$0 = packedOffset;
        Unit unit = Unit.INSTANCE;
        // resume always returns Unit here, so invoke completes without suspending.
        progressAnimationCoroutine.resume(unit);
        return unit;
    }

    @Override
    public final Object resume(Object $result) {
        long packedOffset = this.J$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        LayoutUtilsKt.throwIfWrapped($result);
        EasingFunction easingFunction = Easings.DEFAULT;
        this.$isAnimating$delegate.setValue(Boolean.TRUE);
        // The upper 32 bits of the packed offset hold the x coordinate.
        this.$targetValue$delegate.setFloatValue(Float.intBitsToFloat((int) (packedOffset >> 32)));
        float progress = Easings.interpolateProgress(Float.intBitsToFloat((int) (packedOffset >> 32)), this.$startValue$delegate.getCurrentValue(), this.$endValue$delegate.getCurrentValue());
        // With immediate set, progress is mirrored: 0.25 becomes 0.75.
        if (this.$immediate) {
            progress = 1.0f - progress;
        }
        float mappedValue = ((Number) this.$onProgress.invoke(Float.valueOf(progress))).floatValue();
        ((ActionFunction) this.$callback$delegate.getValue()).invoke(Float.valueOf(mappedValue));
        ProgressState progressState = this.$state;
        ClosedFloatRange range = this.$range;
        float target = this.$target;
        progressState.getClass();
        // finished holds only when the mapped value sits on an end of the range and equals target:
        // with range 0 to 1 and target 1, mapped 1 gives true and mapped 0 gives false.
        progressState.finished = (mappedValue == range.start || mappedValue == range.end) && target == mappedValue;
        progressState.progress = mappedValue;
        return Unit.INSTANCE;
    }
}
