/*
 * Dispatcher base that keeps a lazily created FIFO of tasks and a reference count holding two
 * packed counters. retain and release adjust the count, and runPending runs at most one queued
 * task per call. Subclasses supply shutdown and the idle timeout.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public abstract class RefCountedTaskQueue extends Dispatcher {
    public static final int INITIAL_COUNT = 0;
    public boolean shutdownPending;
    public long refCount;
    public ArrayDeque taskQueue;

    public final void enqueue(CancellableBase o) {
        if (this.taskQueue == null){
            this.taskQueue = new ArrayDeque();
        }
        this.taskQueue.addLast(o);
    }

    public abstract long getIdleTimeout();

    public final void retain(boolean b) {
        // Retains with b set are counted in the upper 32 bits.
        this.refCount += (b ? 4294967296L : 1L);
        // Only an unflagged retain marks shutdown as pending, so release can trigger shutdown only
        // after at least one such retain.
        if (!b) {
            this.shutdownPending = true;
        }
    }

    public final void release(boolean b) {
        this.refCount -= (b ? 4294967296L : 1L);
        // Example: one flagged and one unflagged retain give 4294967297; releasing both brings it
        // back to 0, and with shutdownPending set, shutdown is called.
        if (this.refCount <= 0L && this.shutdownPending) {
            this.shutdown();
        }
    }

    public final boolean runPending() {
        ArrayDeque taskQueue = this.taskQueue;
        if (taskQueue != null) {
            Object o = null;
            if (!taskQueue.isEmpty()) {
                o = taskQueue.removeFirst();
            }
            CancellableBase task = (CancellableBase)o;
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public abstract void shutdown();
}
