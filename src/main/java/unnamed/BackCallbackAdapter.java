/*
 * Forwards the platform's predictive back callbacks to a BackNavigationHandler and its
 * BackDispatcher. onBackStarted opens a gesture and sets inProgress, onBackProgressed pushes
 * progress only while that flag is set, onBackCancelled closes the gesture and always clears the
 * flag, and onBackInvoked hands off to handleBack. Progress and cancel reach the tracker only
 * while it names this handler as active with priority -1.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public BackCallback delegate;

    @Override
    public final void onBackCancelled() {
        BackNavigationHandler handler = this.delegate;
        BackDispatcher dispatcher = handler.dispatcher;
        if (dispatcher == null) {
            return;
        }
        // A cancel with no prior start still calls startBack, with null info, so the dispatcher
        // sees a start before the cancel.
        if (!handler.inProgress) {
            dispatcher.startBack(handler, null);
        }
        dispatcher.prepare();
        if (dispatcher.enabled) {
            BackTransitionTracker tracker = dispatcher.tracker;
            // The tracker is cleared before the record is cancelled and the sink is told the state
            // is none, so afterwards it no longer names this handler.
            if (handler.equals(tracker.activeHandler) && -1 == tracker.activePriority) {
                BackEventRecord record = tracker.record;
                // A missing record is created for priority -1 but may still come back null, which
                // the next check allows.
                if (record == null) {
                    record = tracker.createRecord(-1);
                }
                tracker.record = null;
                tracker.activePriority = 0;
                tracker.activeHandler = null;
                BackStateNone none = BackStateNone.INSTANCE;
                if (record != null) {
                    record.state = none;
                    record.cancel();
                }
                StateSink sink = tracker.sink;
                sink.update(null, none);
            }
        }
        handler.inProgress = false;
    }

    @Override
    public final void onBackInvoked() {
        this.delegate.handleBack();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        BackNavigationHandler handler = this.delegate;
        BackEventInfo info = BackEvents.toInfo(backEvent);
        BackDispatcher dispatcher = handler.dispatcher;
        if (dispatcher != null && handler.inProgress) {
            dispatcher.prepare();
            if (dispatcher.enabled) {
                BackTransitionTracker tracker = dispatcher.tracker;
                if (handler.equals(tracker.activeHandler) && -1 == tracker.activePriority) {
                    BackEventRecord record = tracker.record;
                    if (record == null) {
                        record = tracker.createRecord(-1);
                    }
                    if (record != null) {
                        // The record and the sink each receive their own BackProgress built from
                        // the same info.
                        record.state = new BackProgress(info, -1);
                        record.progress(info);
                    }
                    StateSink sink = tracker.sink;
                    BackProgress progress = new BackProgress(info, -1);
                    sink.update(null, progress);
                }
            }
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        BackNavigationHandler handler = this.delegate;
        BackEventInfo info = BackEvents.toInfo(backEvent);
        BackDispatcher dispatcher = handler.dispatcher;
        if (dispatcher != null && !handler.inProgress) {
            dispatcher.startBack(handler, info);
            handler.inProgress = true;
        }
    }
}
