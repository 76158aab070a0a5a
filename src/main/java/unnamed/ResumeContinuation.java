/*
 * Resumption step for thresholds.evaluate: it stores the resumed value in result, sets the sign
 * bit of label, and calls evaluate again with 0 and itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends ViewCallbackContext {
    public CapturedState capturedState;
    public Object result;
    public int label;
    public final Thresholds thresholds;

    public ResumeContinuation(Thresholds thresholds, ViewCallbackContext viewCallbackContext) {
        super(viewCallbackContext);
        this.thresholds = thresholds;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flags the call as a resumption of this continuation
        label |= Integer.MIN_VALUE;
        return this.thresholds.evaluate(0L, this);
    }
}
