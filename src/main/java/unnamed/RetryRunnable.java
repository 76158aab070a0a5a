package unnamed;

/**
 * Work posted for a battery host: kind 0 refreshes on the main looper, kind 1 follows an error by
 * redrawing the stock icons, and kind 2 is the delayed retry, which refreshes and relays out.
 */
public final class RetryRunnable implements Runnable {
    public final byte kind;
    public BatteryIslandHost host;

    public RetryRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        BatteryIslandHost host = this.host;
        switch (kind) {
            case 0:
                host.refresh();
                return;
            case 1:
                host.invalidateChildren();
                host.requestLayouts();
                return;
            default:
                host.refresh();
                host.requestLayouts();
                return;
        }
    }
}
