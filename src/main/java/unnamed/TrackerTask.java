package unnamed;

import android.net.wifi.WifiManager;

/**
 * Work for a network tracker: as a task it re-reads Wi-Fi and the technology and notifies; as a
 * level source it is the platform fallback, WifiManager's level scaled to 0..3.
 */
public final class TrackerTask implements Runnable, RefreshCallback, WifiLevelFunction {
    public NetworkState tracker;

    @Override
    public final void run() {
        NetworkState tracker = this.tracker;
        if (tracker.started) {
            tracker.measureWifi(false);
            tracker.updateTechnology();
            tracker.dispatchUpdate();
        }
    }

    @Override
    public final int levelFor(int rssi, boolean is24GHz) {
        WifiManager wifi = tracker.wifiManager;
        if (wifi == null) {
            return -1;
        }
        int max = wifi.getMaxSignalLevel();
        if (max <= 0) {
            // No level table (max 0): the platform's linear range, -100 dBm level 0 to -55 dBm level 3.
            return Math.max(0, Math.min(3, (rssi + 100) * 3 / 45));
        }
        return Math.round(wifi.calculateSignalLevel(rssi) * 3.0F / max);
    }
}
