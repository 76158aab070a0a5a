package unnamed;

import java.util.ArrayList;

/**
 * Routes back gestures from its inputs to the topmost enabled handler. Inputs are told whether a
 * handler at their priority is enabled, so they only claim the gesture from the system then.
 */
public final class BackDispatcher {
    public boolean enabled = true;
    public final BackTransitionTracker tracker = new BackTransitionTracker();
    public final ArrayList inputs = new ArrayList();

    /** Attaches input at priority (0 overlay, 1 default). */
    public final void addCallback(BackCallback input, int priority) {
        input.dispatcher = this;
        input.priority = priority;
        this.inputs.add(input);
        input.onEnabledChanged(this.enabled && this.tracker.createRecord(priority) != null);
    }

    /** Adds a handler at the default priority. */
    public static void register(BackDispatcher dispatcher, BackEventRecord record) {
        record.dispatcher = dispatcher;
        dispatcher.tracker.add(record, 1);
        dispatcher.prepare();
    }

    /** Brings every input's registration in line with the enabled handlers. */
    public final void prepare() {
        for (int index = 0; index < this.inputs.size(); index++) {
            BackCallback input = (BackCallback) this.inputs.get(index);
            input.onEnabledChanged(this.enabled && this.tracker.createRecord(input.priority) != null);
        }
    }

    /** A gesture starts at handler; a gesture still held by another input is cancelled first. */
    public final void startBack(BackNavigationHandler handler, BackEventInfo info) {
        prepare();
        if (!this.enabled) {
            return;
        }
        BackTransitionTracker tracker = this.tracker;
        BackEventRecord previous = tracker.record;
        if (previous != null && tracker.activeHandler != handler) {
            previous.state = BackStateNone.INSTANCE;
            previous.cancel();
        }
        BackEventRecord record = tracker.createRecord(-1);
        tracker.record = record;
        tracker.activeHandler = handler;
        tracker.activePriority = -1;
        BackProgress progress = new BackProgress(info, -1);
        if (record != null) {
            record.state = progress;
            record.start(info);
        }
        tracker.sink.update(null, progress);
    }

    /** The gesture that handler started completes at its handler. */
    public final void completeBack(BackNavigationHandler handler) {
        prepare();
        BackTransitionTracker tracker = this.tracker;
        if (!this.enabled || !handler.equals(tracker.activeHandler)) {
            return;
        }
        BackEventRecord record = tracker.record;
        if (record == null) {
            record = tracker.createRecord(-1);
        }
        tracker.record = null;
        tracker.activePriority = 0;
        tracker.activeHandler = null;
        if (record != null) {
            record.state = BackStateNone.INSTANCE;
            record.complete();
        }
        tracker.sink.update(null, BackStateNone.INSTANCE);
    }
}
