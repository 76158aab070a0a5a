package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import java.lang.invoke.VarHandle;

/**
 * Connectivity callbacks are turned into tasks posted to the network state's handler. All map and
 * state changes therefore run there, not on the thread delivering the callback.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final WifiNetworkCallback tracker;

    public NetworkChangeCallback(final WifiNetworkCallback tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public final void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
        // The getClass calls throw on null arguments before anything is posted.
        network.getClass();
        networkCapabilities.getClass();

        DispatchTask task = new DispatchTask((byte) 2);
        task.owner = this;
        task.target = networkCapabilities;
        task.value = network;

        // Orders the task's field writes before the handler receives it.
        VarHandle.storeStoreFence();
        Handler handler = this.tracker.owner.handler;
        handler.getClass();
        handler.post(task);
    }

    @Override
    public final void onLost(final Network network) {
        network.getClass();
        ContinuationTask task = new ContinuationTask((byte) 6);
        task.task = this;
        task.queue = network;
        VarHandle.storeStoreFence();

        Handler handler = this.tracker.owner.handler;
        handler.getClass();
        handler.post(task);
    }
}
