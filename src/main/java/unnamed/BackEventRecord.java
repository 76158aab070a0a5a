package unnamed;

/**
 * A back handler registered with a BackDispatcher. While enabled it receives the back gesture:
 * onStart when it begins, onEnd for each progress step, onPause when it is cancelled and onStop
 * when it completes. state holds the latest BackProgress or BackStateNone.
 */
public abstract class BackEventRecord {
    public NavigationEventInfo info;
    public boolean enabled;
    public int mode;
    public Object state = BackStateNone.INSTANCE;
    public BackDispatcher dispatcher;

    public BackEventRecord(NavigationEventInfo info, boolean enabled, int mode) {
        this.info = info;
        this.enabled = enabled;
        this.mode = mode;
    }

    public void onStart(BackEventInfo event) {
    }

    public void onEnd(BackEventInfo event) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public final void start(BackEventInfo event) {
        onStart(event);
    }

    public final void progress(BackEventInfo event) {
        onEnd(event);
    }

    public final void cancel() {
        onPause();
    }

    public final void complete() {
        onStop();
    }

    /** Turns the handler on or off; the dispatcher re-registers its inputs to match. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (this.dispatcher != null) {
                this.dispatcher.prepare();
            }
        }
    }

    /** Removes the handler from its dispatcher. */
    public final void remove() {
        BackDispatcher owner = this.dispatcher;
        if (owner != null) {
            owner.tracker.remove(this);
            this.dispatcher = null;
            owner.prepare();
        }
    }
}
