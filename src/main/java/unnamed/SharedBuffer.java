package unnamed;

import java.util.ArrayList;

/**
 * State of a shared flow: replayIndex is where a new collector starts, minCollectorIndex the
 * position of the slowest collector, slots the collectors' slots, and waitingEmitters the
 * emitters suspended until the slowest collector moves on.
 */
public final class SharedBuffer implements SlotOwner {
    public final ArrayList<PendingOperation> slots = new ArrayList<>();
    public final ArrayList<Continuation2> waitingEmitters = new ArrayList<>();
    public long replayIndex;
    public long minCollectorIndex;

    /**
     * A collector left position oldIndex. When it was the slowest, the slowest position is found
     * again and the waiting emitters are handed back to be resumed; otherwise nothing changes.
     */
    public synchronized Continuation2[] updateCollectorIndex(long oldIndex) {
        if (oldIndex > this.minCollectorIndex) {
            return new Continuation2[0];
        }
        long slowest = Long.MAX_VALUE;
        for (PendingOperation slot : this.slots) {
            if (slot.sequenceNumber >= 0 && slot.sequenceNumber < slowest) {
                slowest = slot.sequenceNumber;
            }
        }
        this.minCollectorIndex = slowest == Long.MAX_VALUE ? this.replayIndex : slowest;
        Continuation2[] resumed = this.waitingEmitters.toArray(new Continuation2[0]);
        this.waitingEmitters.clear();
        return resumed;
    }
}
