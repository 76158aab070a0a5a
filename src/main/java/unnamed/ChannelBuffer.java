package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Unlimited channel kept in cells numbered by send and receive index. The n-th send and the n-th
 * receive meet in cell n: whichever comes first leaves its element, or its waiting receiver,
 * there. After close, receivers take what is buffered and then find the channel closed.
 */
public final class ChannelBuffer implements EventChannel {
    public static final AtomicReferenceFieldUpdater RECEIVE_SEGMENT = AtomicReferenceFieldUpdater.newUpdater(ChannelBuffer.class, Object.class, "receiveSegment");
    public static final AtomicLongFieldUpdater RECEIVERS = AtomicLongFieldUpdater.newUpdater(ChannelBuffer.class, "receivers");
    public volatile Object receiveSegment;
    public volatile long receivers;
    private long senders;
    private BufferSegment sendSegment;
    private boolean closed;
    private Throwable cause;

    public ChannelBuffer() {
        BufferSegment first = new BufferSegment(0L, null, this);
        this.receiveSegment = first;
        this.sendSegment = first;
    }

    private BufferSegment segment(long id, BufferSegment from) {
        BufferSegment current = from;
        while (current.id < id) {
            if (current.next == null) {
                current.next = new BufferSegment(current.id + 1, current, this);
            }
            current = current.next;
        }
        return current;
    }

    public synchronized BufferSegment findReceiveSegment(long id, BufferSegment start) {
        BufferSegment found = segment(id, start);
        this.receiveSegment = found;
        return found;
    }

    /**
     * Hands element to the receiver waiting in its cell, or buffers it; false once closed.
     */
    @Override
    public boolean send(Object element) {
        ChannelIteratorImpl waiter;
        synchronized (this) {
            if (this.closed) {
                return false;
            }
            long index = this.senders++;
            BufferSegment segment = segment(index / ChannelSymbols.SEGMENT_SIZE, this.sendSegment);
            this.sendSegment = segment;
            int cell = (int) (index % ChannelSymbols.SEGMENT_SIZE);
            Object state = segment.cells[cell];
            if (!(state instanceof ChannelIteratorImpl)) {
                segment.cells[cell] = element;
                return true;
            }
            segment.cells[cell] = ChannelSymbols.DONE;
            waiter = (ChannelIteratorImpl) state;
        }
        SuspendedContinuation continuation = waiter.continuation;
        waiter.continuation = null;
        waiter.result = element;
        continuation.resumeWith(Boolean.TRUE);
        return true;
    }

    /**
     * Receive at index, which sits in cell of segment: the buffered element, or SUSPEND after
     * leaving waiter there, SUSPEND_NO_WAITER when there is nothing yet and no waiter, FAILED when
     * the cell was cancelled or the channel closed.
     */
    public synchronized Object updateCellReceive(BufferSegment segment, int cell, long index, Object waiter) {
        Object state = segment.cells[cell];
        if (index < this.senders) {
            segment.cells[cell] = ChannelSymbols.DONE;
            return state == null || state == ChannelSymbols.DONE || state instanceof ChannelIteratorImpl ? ChannelSymbols.FAILED : state;
        }
        if (this.closed || state == ChannelSymbols.DONE) {
            segment.cells[cell] = ChannelSymbols.DONE;
            return ChannelSymbols.FAILED;
        }
        if (waiter == null) {
            return ChannelSymbols.SUSPEND_NO_WAITER;
        }
        segment.cells[cell] = waiter;
        return ChannelSymbols.SUSPEND;
    }

    /**
     * Closes the channel; receivers still waiting wake to find it closed, with cause if given.
     */
    @Override
    public boolean close(Throwable cause) {
        ArrayList<ChannelIteratorImpl> waiting = new ArrayList<>();
        synchronized (this) {
            if (this.closed) {
                return false;
            }
            this.closed = true;
            this.cause = cause;
            for (BufferSegment segment = this.sendSegment; segment != null; segment = segment.next) {
                for (int i = 0; i < segment.cells.length; i++) {
                    if (segment.cells[i] instanceof ChannelIteratorImpl) {
                        waiting.add((ChannelIteratorImpl) segment.cells[i]);
                        segment.cells[i] = ChannelSymbols.DONE;
                    }
                }
            }
        }
        for (ChannelIteratorImpl waiter : waiting) {
            SuspendedContinuation continuation = waiter.continuation;
            waiter.continuation = null;
            waiter.result = ChannelSymbols.CHANNEL_CLOSED;
            continuation.resumeWith(cause == null ? Boolean.FALSE : Results.failure(cause));
        }
        return true;
    }

    /**
     * The next element, or COROUTINE_SUSPENDED until one is sent; completion then resumes with it.
     * A closed and drained channel fails with its receive exception.
     */
    public Object receive(Object completion) {
        ChannelIteratorImpl iterator = new ChannelIteratorImpl();
        iterator.channel = this;
        iterator.result = ChannelSymbols.NO_RECEIVE_RESULT;
        ContinuationBase frame = new ContinuationBase((Continuation2) completion) {
            @Override
            public Object invokeSuspend(Object hasNext) {
                ResultUtils.throwOnFailure(hasNext);
                if (!Boolean.TRUE.equals(hasNext)) {
                    ResultUtils.throwOnFailure(Results.failure(receiveException()));
                }
                return iterator.next();
            }
        };
        Object hasNext = iterator.awaitNext(frame);
        return hasNext == CoroutineSingletons.COROUTINE_SUSPENDED ? hasNext : frame.invokeSuspend(hasNext);
    }

    /** The next buffered element without waiting, or null when nothing is buffered. */
    public Object tryReceive() {
        while (true) {
            long index;
            synchronized (this) {
                if (this.receivers >= this.senders) {
                    return null;
                }
                index = RECEIVERS.getAndIncrement(this);
            }
            BufferSegment segment = findReceiveSegment(index / ChannelSymbols.SEGMENT_SIZE, (BufferSegment) this.receiveSegment);
            Object element = updateCellReceive(segment, (int) (index % ChannelSymbols.SEGMENT_SIZE), index, null);
            if (element != ChannelSymbols.FAILED) {
                return element;
            }
        }
    }

    public synchronized boolean isClosedForReceive() {
        return this.closed && this.receivers >= this.senders;
    }

    public synchronized Throwable closeCause() {
        return this.cause;
    }

    public synchronized long sendersCount() {
        return this.senders;
    }

    public Throwable receiveException() {
        Throwable closeCause = closeCause();
        return closeCause != null ? closeCause : new NoSuchElementException("Channel was closed");
    }
}
