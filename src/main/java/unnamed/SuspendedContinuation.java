package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Continuation of a call that may suspend, resumed at most once. Resumed before getResult, the
 * call answers the value at once; otherwise getResult answers COROUTINE_SUSPENDED and the value
 * goes to delegate when it arrives. Cancelling resumes it with the cancellation and takes its
 * waiter out of the channel cell it was registered in.
 */
public final class SuspendedContinuation implements Continuation2, WaitingContinuation {
    public final Continuation2 delegate;
    public SegmentNode segment;
    public int index = -1;
    private boolean suspended;
    private boolean resumed;
    private Object result;

    public SuspendedContinuation(Continuation2 delegate) {
        this.delegate = delegate;
    }

    public Object getResult() {
        synchronized (this) {
            if (!this.resumed) {
                this.suspended = true;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        ResultUtils.throwOnFailure(this.result);
        return this.result;
    }

    @Override
    public KeyedContext f() {
        return this.delegate.f();
    }

    @Override
    public void h(Object value) {
        resumeWith(value);
    }

    public void resumeWith(Object value) {
        synchronized (this) {
            if (this.resumed) {
                return;
            }
            this.resumed = true;
            this.result = value;
            if (!this.suspended) {
                return;
            }
        }
        this.delegate.h(value);
    }

    @Override
    public void resume(Object value) {
        resumeWith(value);
    }

    /**
     * Resumes with value; onCancellation is not kept, as a resumed continuation is not cancelled.
     */
    public void resume(Object value, Object onCancellation) {
        resumeWith(value);
    }

    @Override
    public void cancel(CancellationException cause) {
        SegmentNode cell = this.segment;
        if (cell instanceof BufferSegment && this.index >= 0) {
            BufferSegment buffer = (BufferSegment) cell;
            synchronized (buffer.channel) {
                buffer.cells[this.index] = ChannelSymbols.DONE;
            }
        }
        resumeWith(Results.failure(cause != null ? cause : new CancellationException("Continuation was cancelled")));
    }

    /**
     * Ties cancellation to cell index of segment.
     */
    public void invokeOnCancellation(SegmentNode segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    /**
     * Called when registering as a waiter failed: the continuation is tied to no cell.
     */
    public void releaseClaimedReusable() {
        this.segment = null;
        this.index = -1;
    }
}
