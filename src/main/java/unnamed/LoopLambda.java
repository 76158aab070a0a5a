package unnamed;

/**
 * The body of a render loop, a suspend lambda of (scope, completion): runs frame on every frame of
 * clock until the job of completion's context is cancelled or a frame fails, then completes.
 */
public final class LoopLambda implements BinaryFunction {
    public final RenderLoop loop;
    public final ActionFunction frame;
    public final FrameClock clock;

    public LoopLambda(RenderLoop loop, ActionFunction frame, FrameClock clock, Continuation2 completion) {
        this.loop = loop;
        this.frame = frame;
        this.clock = clock;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        next((Continuation2) completion);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    private void next(Continuation2 caller) {
        this.clock.awaitFrame(this.frame, new Continuation2() {
            @Override
            public KeyedContext f() {
                return caller.f();
            }

            @Override
            public void h(Object result) {
                Object job = caller.f().get(EmptyKey.JOB_KEY);
                if (ResultUtils.extractThrowable(result) != null || job instanceof Job && !((Job) job).isActive()) {
                    caller.h(ResultUtils.extractThrowable(result) != null ? result : Unit.INSTANCE);
                } else {
                    next(caller);
                }
            }
        });
    }
}
