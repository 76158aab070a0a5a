package unnamed;

/**
 * Runs after ThemeSettings.commitSettings wrote a batch. A foreground commit publishes it to System
 * UI; any other holds the publish back as pending until flushPending, as while a slider is dragged.
 */
public final class SettingsCommitTask implements Runnable {
    public MapBundle settings;
    public ThemeSettings owner;
    public boolean foreground;

    @Override
    public final void run() {
        PanelController panel = owner.pendingWork;
        if (panel.stopped) {
            return;
        }
        if (foreground) {
            panel.suspended = false;
            panel.pending = false;
            panel.refresh();
        } else {
            panel.pending = true;
            panel.suspended = true;
        }
    }
}
