package unnamed;

/**
 * A reader that state reads on this thread are recorded for (SnapshotOps' observer) while the
 * session is entered; a later write of a state read then notifies the reader. A disposed session
 * records nothing more.
 */
public final class WatchSession {
    public final Object reader;
    public boolean disposed;

    public WatchSession(Object reader) {
        this.reader = reader;
    }

    /** A session whose reads call observer once a state read changes; without one, this reader. */
    public WatchSession createNested(UnaryFunction observer) {
        if (observer == null) {
            return new WatchSession(this.reader);
        }
        return new WatchSession((Runnable) () -> observer.invoke(Unit.INSTANCE));
    }

    /** Makes this session current on the thread; answers the reader that was current. */
    public Object enter() {
        Object previous = SnapshotOps.OBSERVER.get();
        if (!this.disposed) {
            SnapshotOps.OBSERVER.set(this.reader);
        }
        return previous;
    }

    public static void restore(Object previous) {
        if (previous == null) {
            SnapshotOps.OBSERVER.remove();
        } else {
            SnapshotOps.OBSERVER.set(previous);
        }
    }

    public void dispose() {
        this.disposed = true;
    }
}
