package unnamed;

/**
 * A task posted on the settings handler. Kind 12 is the panel controller's refresh task.
 */
public final class DelayedRunnable implements Runnable {
    public final byte kind;
    public PanelController target;

    public DelayedRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        target.run();
    }
}
