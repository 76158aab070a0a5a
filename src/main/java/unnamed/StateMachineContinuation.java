/*
 * Stores the resumed result and re-enters its Timer's resumeWithState with itself as the frame.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public final Timer owner;
    public Object result;
    public int label;
    public long savedLong1;
    public long savedLong2;
    public long savedLong3;

    public StateMachineContinuation(Timer timer, ContinuationBase completion) {
        super(completion);
        this.owner = timer;
    }

    @Override
    public final Object continueWith(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits, before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeWithState(0L, 0L, this);
    }
}
