/*
 * Advances a decay animation by one scroll delta, converting the float through the fling state's
 * transforms. A nonzero delta is rejected once the fling is no longer in progress.
 */
package unnamed;

public final class FlingAnimator implements ScrollHandler {
    public Thresholds flingState;
    public TimeAdvancer decayAnimation;

    @Override
    public final float scrollBy(float playTimeNanos) {
        Thresholds snapState = this.flingState;
        float value = playTimeNanos;
        // A zero delta skips the in-progress check, so it never throws even after cancellation.
        if (Math.abs(value) != 0.0F) {
            if (!(Boolean) snapState.inProgress.invoke()) {
                throw new MutationInterruptedException("The fling animation was cancelled", (byte) 0);
            }
        }
        // The value passes through fromFloat, transformIn, advance, transformOut and toFloat, in
        // that order.
        return snapState.toFloat(snapState.transformOut(this.decayAnimation.advance(2, snapState.transformIn(snapState.fromFloat(value)))));
    }
}
