/*
 * Continuation frame that keeps a suspended call's timing and value locals between suspensions
 * and, when resumed, hands the value back to its owner.
 */
package unnamed;

public final class ResumableCall extends ContinuationBase {

    public final ResumeOwner owner;
    public Object pendingValue;
    public int resumeState;

    public long startTime;
    public long currentTime;

    public float startValue;
    public float endValue;
    public long duration;

    public ResumableCall(ResumeOwner owner, ContinuationBase parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.pendingValue = value;
        // Sets the sign bit of resumeState while keeping its low bits, then re-enters the owner
        // with this frame.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.resumeWith(this);
    }
}
