package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Merged suspend lambdas by kind, each run with its scope and completion. Kind 7 blinks a text
 * cursor: visible for 500 ms, hidden for 500 ms, again while its job is active; with blinking
 * off the cursor just stays visible.
 */
public final class SuspendLambdas extends CoroutineImpl implements BiActionFunction {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Object captured;
    public final byte kind;
    public int label;

    public SuspendLambdas(Object captured, ContinuationFrame completion, byte kind) {
        super(2, completion);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendLambdas) create((ContinuationFrame) completion, scope)).startFlow(Unit.INSTANCE);
    }

    @Override
    public ContinuationFrame create(ContinuationFrame completion, Object value) {
        return new SuspendLambdas(this.captured, completion, this.kind);
    }

    @Override
    public Object startFlow(Object result) {
        ResultUtils.throwOnFailure(result);
        CursorBlink blink = (CursorBlink) this.captured;
        if (!blink.blinkEnabled) {
            blink.alpha.setFloatValue(1.0F);
            return Unit.INSTANCE;
        }
        Object job = getContext().get(EmptyKey.JOB_KEY);
        if (job instanceof Job && !((Job) job).isActive()) {
            blink.alpha.setFloatValue(0.0F);
            return Unit.INSTANCE;
        }
        // Even labels show the cursor and odd ones hide it; each step waits 500 ms, then resumes.
        blink.alpha.setFloatValue(this.label % 2 == 0 ? 1.0F : 0.0F);
        this.label++;
        MAIN.postDelayed(() -> resumeWith(Unit.INSTANCE), 500L);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
