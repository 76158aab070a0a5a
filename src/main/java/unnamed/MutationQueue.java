package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds at most one running mutation. A new one replaces it unless the running one has a strictly
 * higher priority.
 */
public final class MutationQueue {
    public final AtomicReference current = new AtomicReference(null);
    public final LockHandle interruptHandler = new LockHandle();

    // Installs the new mutation unless the running one has a higher priority; the replaced one is cancelled.
    public final void replaceCurrent(Mutator mutation) {
        AtomicReference current;
        Mutator previous;
        // Retries until no other thread swapped the current mutation between the read and the
        // compare-and-set.
        do {
            previous = (Mutator) this.current.get();
            if (previous != null) {
                if (mutation.priority.compareTo(previous.priority) < 0) {
                    throw new CancellationException("Current mutation had a higher priority");
                }
            }
            current = this.current;
        } while(!current.compareAndSet(previous, mutation));

        // The old mutation is cancelled only after the swap succeeded, so a lost race cancels
        // nothing.
        if (previous != null) {
            previous.job.cancel(new MutationInterruptedException("Mutation interrupted", (byte) 0));
        }
    }
}
