/*
 * Wraps a FrameClock as a FrameEndScheduler that is also a DelegatingFunction. schedule forwards
 * the callback to clock.scheduleFrameEndCallback. Identity, equality and hashing all come from a
 * MethodReference naming that method on the current clock. Both switch arms in every method do the
 * same thing, so kind does not change behavior. clock must be set before any method is called.
 */
package unnamed;

public final class FrameCallbackHandle implements FrameEndScheduler, DelegatingFunction {
    public final byte kind;

    public FrameClock clock;

    public FrameCallbackHandle(byte kind) {
        this.kind = kind;
    }

    @Override
    public final FunctionIdentity getIdentity() {
        switch (kind) {
            default:
                return new MethodReference(1, clock, FrameClock.class,
                        "scheduleFrameEndCallback",
                        "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)" +
                                "Landroidx/compose/runtime/CancellationHandle;", 0);
            case 0:
                return new MethodReference(1, clock, FrameClock.class,
                        "scheduleFrameEndCallback",
                        "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)" +
                                "Landroidx/compose/runtime/CancellationHandle;", 0);
        }
    }

    @Override
    public final CancellationHandle schedule(HookBuilder runnable) {
        switch (kind) {
            default:
                return (clock.scheduleFrameEndCallback(runnable));
            case 0:
                return (clock.scheduleFrameEndCallback(runnable));
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            default:
                if (other instanceof FrameEndScheduler && other instanceof DelegatingFunction) {
                    return getIdentity().equals(((DelegatingFunction) other).getIdentity());
                }
                return false;
            case 0:
                if (other instanceof FrameEndScheduler && other instanceof DelegatingFunction) {
                    return getIdentity().equals(((DelegatingFunction) other).getIdentity());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            default:
                return getIdentity().hashCode();
            case 0:
                return getIdentity().hashCode();
        }
    }
}
