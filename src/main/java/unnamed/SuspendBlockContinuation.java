/*
 * Continuation with three states: the first resume calls block with context and itself, the second
 * returns the resumed value, and any further resume logs an error and returns null. Each of the
 * first two resumes passes its argument to throwIfWrapped before going on.
 */
package unnamed;

public final class SuspendBlockContinuation extends EmptyContextFrame {
    public byte state;
    public final TwoArgFunction block;
    public final Continuation2 context;

    public SuspendBlockContinuation(Continuation2 completion, Continuation2 context, TwoArgFunction block) {
        super(completion);
        this.context = context;
        this.block = block;
    }

    @Override
    public final Object resume(Object obj) {
        byte currentState = this.state;
        if (currentState == 0) {
            this.state = (byte) 1;
            LayoutUtilsKt.throwIfWrapped(obj);
            TwoArgFunction function = this.block;
            TypeExtensions.checkArity(2, function);
            // Passing this as the continuation means a block that suspends later resumes this
            // object, which then takes the state-1 branch.
            return function.invoke(this.context, this);
        }
        if (currentState == 1) {
            this.state = (byte) 2;
            LayoutUtilsKt.throwIfWrapped(obj);
            return obj;
        }
        CoroutineLog.error("This coroutine had already completed");
        return null;
    }
}
