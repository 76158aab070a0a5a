/*
 * Iterates a ChannelBuffer for a coroutine caller. awaitNext claims the next receive index, finds
 * its segment and cell, and then takes a ready element, suspends until resumed, or reports
 * closure. The fetched element is parked in result. next hands that element out and resets result
 * to NO_RECEIVE_RESULT, so awaitNext must come before each next. While suspended, continuation
 * holds the caller, and invokeOnCancellation forwards cancellation registration to it.
 */
package unnamed;

public final class ChannelIteratorImpl implements ChannelWaiter {
    public ChannelBuffer channel;
    public SuspendedContinuation continuation;
    /**
     * Holds the element fetched by awaitNext until next takes it. It is NO_RECEIVE_RESULT when
     * none is pending, or CHANNEL_CLOSED once the channel was found closed.
     */
    public Object result;

    /**
     * Forwards cancellation registration for a segment cell to the stored continuation, and does
     * nothing while no continuation is stored.
     */
    @Override
    public final void invokeOnCancellation(SegmentNode segment, int index) {
        SuspendedContinuation cont = this.continuation;
        if (cont != null) {
            cont.invokeOnCancellation(segment, index);
        }
    }

    /**
     * Returns true at once when an element is already parked. Otherwise it receives one and
     * returns true, returns false for a channel closed without a cause, or returns the value of
     * the continuation it suspended with.
     */
    public final Object awaitNext(ContinuationBase completion) {
        ChannelBuffer channel = this.channel;
        Object current = this.result;
        MarkerSymbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
        boolean hasElement = true;
        // CHANNEL_CLOSED also enters the receive loop, so a call after closure reaches the closed
        // check again and returns false or throws.
        if (current == noResult || current == ChannelSymbols.CHANNEL_CLOSED) {
            BufferSegment segment = (BufferSegment) ChannelBuffer.RECEIVE_SEGMENT.get(channel);
            while (true) {
                // Closure is checked before any index is claimed. A close cause is thrown
                // unchecked; without one, result becomes CHANNEL_CLOSED and false is returned.
                if (channel.isClosedForReceive()) {
                    this.result = ChannelSymbols.CHANNEL_CLOSED;
                    Throwable cause = channel.closeCause();
                    if (cause != null) {
                        int mode = StackRecovery.mode;
                        throw sneakyThrow(cause);
                    }
                    hasElement = false;
                    break;
                }
                // Each pass atomically claims a fresh receive index and splits it into a segment
                // id and a cell. If SEGMENT_SIZE were 32, index 70 would give segment 2, cell 6.
                long index = ChannelBuffer.RECEIVERS.getAndIncrement(channel);
                long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                long segmentId = index / segmentSize;
                int cell = (int) (index % segmentSize);
                // An index outside the cached segment is looked up from that segment. A null
                // lookup drops this index, and the loop claims the next one.
                if (segment.id != segmentId) {
                    BufferSegment found = channel.findReceiveSegment(segmentId, segment);
                    if (found == null) {
                        continue;
                    }
                    segment = found;
                }
                // This first attempt passes no waiter; a buffered element comes back as the update
                // itself.
                Object update = channel.updateCellReceive(segment, cell, index, null);
                MarkerSymbol suspend = ChannelSymbols.SUSPEND;
                if (update != suspend) {
                    MarkerSymbol failed = ChannelSymbols.FAILED;
                    if (update == failed) {
                        // When a sender has already reached this index, the previous segment is
                        // cleaned before a new index is tried.
                        if (index < channel.sendersCount()) {
                            segment.cleanPrev();
                        }
                        continue;
                    }
                    if (update == ChannelSymbols.SUSPEND_NO_WAITER) {
                        // Nothing buffered yet: suspend until a sender or close resumes this iterator.
                        SuspendedContinuation cont = ElementOps.reusableContinuation(CapsuleLayoutUtils.ensureAttached(completion));
                        // Breaking out of this block means the continuation was registered for
                        // cancellation or already resumed. Either way its result is read below.
                        suspended: {
                            try {
                                this.continuation = cont;
                                Object retry = channel.updateCellReceive(segment, cell, index, this);
                                if (retry == suspend) {
                                    invokeOnCancellation(segment, cell);
                                } else {
                                    if (retry == failed) {
                                        if (index < channel.sendersCount()) {
                                            segment.cleanPrev();
                                        }
                                        // This retry loop restarts from the channel's current
                                        // receive segment and repeats the outer steps, passing the
                                        // iterator as waiter each time.
                                        BufferSegment retrySegment = (BufferSegment) ChannelBuffer.RECEIVE_SEGMENT.get(channel);
                                        while (true) {
                                            // If the channel closed meanwhile, the stored
                                            // continuation is cleared and resumed with false, or
                                            // with a failure carrying the close cause.
                                            if (channel.isClosedForReceive()) {
                                                SuspendedContinuation waiting = this.continuation;
                                                this.continuation = null;
                                                this.result = ChannelSymbols.CHANNEL_CLOSED;
                                                Throwable closeCause = channel.closeCause();
                                                if (closeCause == null) {
                                                    waiting.resumeWith(Boolean.FALSE);
                                                    break suspended;
                                                }
                                                waiting.resumeWith(Results.failure(closeCause));
                                                break suspended;
                                            }
                                            long nextIndex = ChannelBuffer.RECEIVERS.getAndIncrement(channel);
                                            long size = ChannelSymbols.SEGMENT_SIZE;
                                            long nextId = nextIndex / size;
                                            int nextCell = (int) (nextIndex % size);
                                            BufferSegment target;
                                            if (retrySegment.id != nextId) {
                                                target = channel.findReceiveSegment(nextId, retrySegment);
                                                if (target == null) {
                                                    continue;
                                                }
                                            } else {
                                                target = retrySegment;
                                            }
                                            retry = channel.updateCellReceive(target, nextCell, nextIndex, this);
                                            if (retry == ChannelSymbols.SUSPEND) {
                                                invokeOnCancellation(target, nextCell);
                                                break suspended;
                                            }
                                            if (retry == ChannelSymbols.FAILED) {
                                                if (nextIndex < channel.sendersCount()) {
                                                    target.cleanPrev();
                                                }
                                                retrySegment = target;
                                                continue;
                                            }
                                            if (retry == ChannelSymbols.SUSPEND_NO_WAITER) {
                                                throw new IllegalStateException("unexpected");
                                            }
                                            target.cleanPrev();
                                            break;
                                        }
                                    } else {
                                        segment.cleanPrev();
                                    }
                                    // Any other update is the element: it is parked in result, the
                                    // continuation is cleared, and the continuation is resumed
                                    // with true.
                                    this.result = retry;
                                    this.continuation = null;
                                    cont.resume(Boolean.TRUE, null);
                                }
                            } catch (Throwable e) {
                                // On any throwable, the reusable continuation claimed above is
                                // released before rethrowing.
                                cont.releaseClaimedReusable();
                                throw e;
                            }
                        }
                        Object outcome = cont.getResult();
                        SuspendState marker = SuspendState.COROUTINE_SUSPENDED;
                        return outcome;
                    }
                    // A ready element without suspending: the previous segment is cleaned, the
                    // element is parked, and true is returned.
                    segment.cleanPrev();
                    this.result = update;
                    break;
                }
                // Reached only when the no-waiter attempt returns SUSPEND; the case is logged and
                // null is returned.
                CoroutineLog.error("unreachable");
                return null;
            }
        }
        return hasElement;
    }

    /**
     * Hands out the element parked by awaitNext and resets result, so each element is returned
     * once. Without a prior awaitNext, it logs and returns null.
     */
    public final Object next() {
        Object obj = this.result;
        MarkerSymbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
        if (obj == noResult) {
            CoroutineLog.error("`hasNext()` has not been invoked");
            return null;
        }
        this.result = noResult;
        // A closed result throws the channel's receive exception unchecked; result has already
        // been reset by then.
        if (obj == ChannelSymbols.CHANNEL_CLOSED) {
            Throwable l = this.channel.receiveException();
            int mode = StackRecovery.mode;
            throw sneakyThrow(l);
        }
        return obj;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
