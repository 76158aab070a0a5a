/*
 * Adapts a one-argument callback to a FlowCollector: each collected value is cast to Boolean,
 * handed to the callback, and Unit is returned without suspending. equals and hashCode delegate to
 * a new AdaptedFunctionReference built by reference() on every call, so two adapters match when
 * those references do.
 */
package unnamed;

public final class SuspendConversionRef implements FlowCollector, FunctionAdapter {
    public ActionFunction callback;

    @Override
    public final FunctionMarker reference() {
        return new AdaptedFunctionReference(2, this.callback, ComposeHelpers.class, "suspendConversion0", "suspendConversion0(Lkotlin/jvm/functions/Function1;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof FlowCollector) && (other instanceof FunctionAdapter)) {
            return reference().equals(((FunctionAdapter) other).reference());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return reference().hashCode();
    }

    @Override
    public final Object invoke(Object p1, Continuation2 continuation) {
        this.callback.invoke((Boolean) p1);
        return Unit.INSTANCE;
    }
}
