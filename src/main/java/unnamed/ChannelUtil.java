package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Global state of watching: the version advanced whenever a manager changes shape, the registered
 * observer entries (replaced, never changed in place, under lock), and the current session.
 */
public final class ChannelUtil {
    public static final Object lock = new Object();
    public static final AtomicLong globalState = new AtomicLong();
    public static List observers = Collections.emptyList();

    private ChannelUtil() {
    }

    public static long advance(AtomicLong state) {
        return state.incrementAndGet();
    }

    /** The session that state reads on this thread are recorded for now. */
    public static WatchSession current() {
        return new WatchSession(SnapshotOps.OBSERVER.get());
    }
}
