package unnamed;

/**
 * StatusBarHooks' posted refreshes: kind 0 the coalesced update, kind 1 the minute tick.
 */
public final class RefreshTask implements Runnable {
    public final byte kind;
    public StatusBarHooks hooks;

    public RefreshTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            hooks.updateScheduled = false;
        } else {
            hooks.delayedUpdateScheduled = false;
        }
        hooks.refreshState();
    }
}
