package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unsubscribes (kind 0): removes subscriber from owner's listener list and lowers its count, but
 * only while owner is still in the generation that the subscriber joined (version).
 */
public final class DisposeLambda implements Runnable {
    public final byte kind;
    public Subscriber subscriber;
    public TextLayoutHolder owner;
    public IntBox version;

    public DisposeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (owner.source) {
            AtomicInteger state = (AtomicCounter) owner.counter;
            int current = state.get();
            if ((current >>> 27 & 0xf) != version.value) return;
            if (((ListenerList) owner.slots).remove(subscriber)) {
                int next;
                do {
                    current = state.get();
                    next = current & ~0x7ffffff | (current & 0x7ffffff) - 1;
                } while (!state.compareAndSet(current, next));
            }
        }
    }
}
