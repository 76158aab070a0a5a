package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The handle of a subscription: dispose runs action once, however often it is called.
 */
public final class SubscriptionHandle extends Handle {
    public Runnable action;
    public AtomicInteger disposed;

    public SubscriptionHandle() {
        super((byte) 5);
    }

    public final void dispose() {
        if (disposed.compareAndSet(0, 1)) {
            action.run();
        }
    }
}
