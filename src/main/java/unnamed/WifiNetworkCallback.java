package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;

import java.util.HashMap;

/**
 * The Wi-Fi network callback of a NetworkState: infoByNetwork holds the WifiInfo of each Wi-Fi
 * network that the callback reported. A failed registration is retried once from a posted task.
 */
public final class WifiNetworkCallback {
    public NetworkState owner;
    public ConnectivityManager connectivityManager;
    public HashMap<Network, WifiInfo> infoByNetwork;
    public NetworkChangeCallback networkCallback;
    public ContinuationTask pending;
    public boolean registered;
    public boolean ready;

    public final void register() {
        if (registered) {
            return;
        }
        if (networkCallback == null) {
            networkCallback = new NetworkChangeCallback(this);
        }
        try {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
            connectivityManager.registerNetworkCallback(request, networkCallback, owner.handler);
            registered = true;
            ready = true;
        } catch (RuntimeException e) {
            owner.failureLog.record("network", "wifi-callback-register", e);
            ContinuationTask retry = new ContinuationTask((byte) 7);
            retry.task = this;
            retry.queue = networkCallback;
            pending = retry;
            owner.handler.postDelayed(retry, 2000L);
        }
    }

    /** Clears networkCallback only when the platform accepted the unregistration. */
    public final void unregister() {
        if (pending != null) {
            owner.handler.removeCallbacks(pending);
            pending = null;
        }
        if (networkCallback != null && registered) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            } catch (RuntimeException e) {
                owner.failureLog.record("network", "wifi-callback-unregister", e);
            }
        } else {
            networkCallback = null;
        }
        registered = false;
        ready = false;
        infoByNetwork.clear();
    }

    /** The retry of a failed registration. */
    public final void update() {
        register();
        if (!registered) {
            networkCallback = null;
        }
    }
}
