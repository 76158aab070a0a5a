package unnamed;

/**
 * Publishes settings changes to System UI from the main handler, once per burst of requests. While
 * updates are suspended (a slider is dragged) or a publish runs, a request only marks itself
 * pending.
 */
public final class PanelController {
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
            stateHolder.controller.handler.post(refreshTask);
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
