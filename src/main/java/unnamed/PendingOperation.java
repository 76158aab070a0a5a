/*
 * Claim on a position in a SharedBuffer. tryStart records the buffer's current replayIndex at most
 * once and lowers minCollectorIndex to it if needed; drain releases the claim and returns what
 * updateCollectorIndex gives for the released position.
 */
package unnamed;

public final class PendingOperation extends Operation {
    @Override
    public boolean tryStart(SlotOwner conn) {
        SharedBuffer tx = (SharedBuffer) conn;
        // A non-negative sequenceNumber means the position is already claimed, so a second start
        // fails.
        if (sequenceNumber >= 0)
            return false;
        long seq = tx.replayIndex;
        if (seq < tx.minCollectorIndex)
            tx.minCollectorIndex = seq;
        sequenceNumber = seq;
        return true;
    }

    @Override
    public Continuation2[] drain(SlotOwner conn) {
        SharedBuffer tx = (SharedBuffer) conn;
        long seq = sequenceNumber;
        // Reset to -1 before the update so the slot can be claimed again.
        sequenceNumber = -1;
        this.pending = null;
        return tx.updateCollectorIndex(seq);
    }

    public long sequenceNumber;
    public WaitingContinuation pending;
}
