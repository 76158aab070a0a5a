package unnamed;

/**
 * Runs after ThemeSettings.commitSettings wrote a batch. A foreground commit (setInt, a slider's
 * drag steps) holds the publish to System UI back as pending until flushPending, which the slider's
 * release calls; any other (setFlag, setIntSilently, text) requests a publish at once.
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
            panel.pending = true;
            panel.suspended = true;
        } else {
            panel.refresh();
        }
    }
}
