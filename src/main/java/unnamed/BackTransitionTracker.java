package unnamed;

import java.util.ArrayList;

/**
 * The back handlers of one dispatcher, by priority (0 overlay, 1 default), and the gesture in
 * progress: which input started it, at which priority, and the handler receiving it. sink holds
 * the back state for observers.
 */
public final class BackTransitionTracker {
    public final StateSink sink = new StateSink(BackStateNone.INSTANCE);
    public final ArrayList overlay = new ArrayList();
    public final ArrayList normal = new ArrayList();
    public BackNavigationHandler activeHandler;
    public int activePriority;
    public BackEventRecord record;

    public final void add(BackEventRecord record, int priority) {
        (priority == 0 ? this.overlay : this.normal).add(record);
    }

    public final void remove(BackEventRecord record) {
        this.overlay.remove(record);
        this.normal.remove(record);
        if (this.record == record) {
            this.record = null;
        }
    }

    /**
     * The most recently added enabled handler at priority, or at any priority for -1 (overlay
     * first); null when none is enabled.
     */
    public final BackEventRecord createRecord(int priority) {
        if (priority != 1) {
            BackEventRecord top = lastEnabled(this.overlay);
            if (top != null || priority == 0) {
                return top;
            }
        }
        return lastEnabled(this.normal);
    }

    private static BackEventRecord lastEnabled(ArrayList records) {
        for (int index = records.size() - 1; index >= 0; index--) {
            BackEventRecord record = (BackEventRecord) records.get(index);
            if (record.enabled) {
                return record;
            }
        }
        return null;
    }
}
