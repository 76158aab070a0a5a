/*
 * Runnable that drives a BatteryIslandHost, with its mode fixed at construction; target must be
 * assigned before run or the call fails with a NullPointerException. Mode 0 only refreshes, mode 1
 * syncs and redraws, and any other mode clears the retry deadline, refreshes and requests layouts;
 * all modes except 0 do nothing once the host is detached.
 */
package unnamed;

public final class HostTask implements Runnable {
    public final byte mode;
    public BatteryIslandHost target;

    public HostTask(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.refresh();
                return;
            case 1:
                if (!this.target.detached) {
                    try {
                        // Anything thrown by the sync is swallowed so the layout requests and
                        // invalidations below still run.
                        this.target.syncBatteryIsland();
                    } catch (Throwable ignored) {
                    }
                    this.target.requestLayouts();
                    this.target.invalidateChildren();
                    this.target.hostView.invalidate();
                }
                return;
            default:
                if (!this.target.detached) {
                    this.target.retryDeadline = 0L;
                    this.target.refresh();
                    this.target.requestLayouts();
                }
                return;
        }
    }
}
