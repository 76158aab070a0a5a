package unnamed;

/**
 * Publishes settings changes to System UI, at most once per delay. While updates are suspended or
 * a publish runs, a request only marks itself pending.
 */
public final class PanelController {
    /** Delay that joins a burst of changes into one publish. */
    public static final long REFRESH_DELAY_MS = 150L;

    public SettingsBinder stateHolder;
    public SettingsBinder binder;
    public DelayedRunnable refreshTask;
    public boolean pending;
    public boolean running;
    public boolean scheduled;
    public boolean stopped;
    public boolean suspended;

    public final void refresh() {
        if (stopped) {
            return;
        }
        if (suspended || running) {
            pending = true;
            return;
        }
        pending = false;
        if (!scheduled) {
            scheduled = true;
            stateHolder.controller.handler.postDelayed(refreshTask, REFRESH_DELAY_MS);
        }
    }

    /**
     * The body of refreshTask: publishes now, then schedules again if a request came meanwhile.
     */
    public final void run() {
        scheduled = false;
        if (stopped) {
            return;
        }
        if (suspended) {
            pending = true;
            return;
        }
        running = true;
        try {
            binder.publish();
        } finally {
            running = false;
        }
        if (pending) {
            refresh();
        }
    }
}
