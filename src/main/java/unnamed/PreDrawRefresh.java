package unnamed;

import android.os.SystemClock;

/**
 * The throttled layout check of a battery host: posted at most once every 120 ms while its key
 * (the signal views and their visibility) is pending, and relays the host out when it runs.
 */
public final class PreDrawRefresh implements Runnable {
    public AnimationHost host;
    public boolean pending;
    public boolean scheduled;
    public boolean hasLast;
    public long key;
    public long lastRun;

    @Override
    public final void run() {
        scheduled = false;
        hasLast = true;
        lastRun = SystemClock.uptimeMillis();
        if (!pending) {
            return;
        }
        pending = false;
        BatteryIslandHost owner = (BatteryIslandHost) ((SignalIconDrawer) host.delegate).primary;
        if (!owner.detached) {
            owner.requestLayouts();
        }
    }
}
