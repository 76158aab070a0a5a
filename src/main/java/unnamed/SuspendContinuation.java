/*
 * Resume point for SuspendWorker.run: invokeSuspend stores the result, sets the top bit of label
 * and re-enters run with null and zero arguments, passing itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {

   public Object result;
   public int label;
   public SuspendWorker receiver;
   public ValueHolder other;
   public PendingValueBuffer tempState;
   public ValueHolder state;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return SuspendWorker.run(null, null, null, null, 0L, this);
   }

   public SuspendContinuation(Continuation2 completion) {
      super(completion);
   }
}
