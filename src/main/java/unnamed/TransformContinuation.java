/*
 * Resumes TransformOperator.transform: invokeSuspend stores the resumed value, flags the call and
 * calls transform on the owner with null and this continuation.
 */
package unnamed;

public final class TransformContinuation extends ContinuationBase {
    public int stateFlags;

    public final TransformOperator owner;

    public Object value;

    public TransformContinuation(TransformOperator transformOperator, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = transformOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the call as resumed.
        this.stateFlags |= 0x80000000;
        return this.owner.transform(null, this);
    }
}
