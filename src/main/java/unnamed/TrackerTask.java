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
        return max <= 0 ? -1 : Math.round(wifi.calculateSignalLevel(rssi) * 3.0F / max);
    }
}
