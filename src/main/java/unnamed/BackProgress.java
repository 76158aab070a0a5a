package unnamed;

/**
 * Back state while a gesture runs: the latest event and the priority it was dispatched at.
 */
public final class BackProgress {
    public final BackEventInfo info;
    public final int priority;

    public BackProgress(BackEventInfo info, int priority) {
        this.info = info;
        this.priority = priority;
    }

    @Override
    public final String toString() {
        return "InProgress(" + this.info + ")";
    }
}
