package unnamed;

import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.view.View;

import com.elvetor.circular.hook.runtime.ModuleMain;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * One Runnable for four jobs chosen by kind. Whoever posts it fills in owner, target and value
 * before it runs.
 */
public final class DispatchTask implements Runnable {
    public Object value;
    public Object target;
    public Object owner;
    public final byte kind;

    public DispatchTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            // Kind 0 holds the model only weakly, so the view map does not keep it alive, and then
            // refreshes.
            case 0: {
                ViewBinder binder = (ViewBinder) this.owner;
                View view = (View) this.target;
                Object model = this.value;
                binder.boundModels.put(view, new WeakReference<>(model));
                binder.refresh();
                return;
            }

            case 1: {
                SignalIconHook hooks = (SignalIconHook) this.owner;
                Object model = this.value;
                View view = (View) this.target;
                ModuleMain module = hooks.module;
                Field vmSignalResource = module.vmSignalResource;
                // Without the reflected field no model can be recognised, so the task logs the
                // failure and stops.
                if (vmSignalResource == null) {
                    CoroutineLog.fail("Required value was null.");
                    return;
                }

                // Models of any other class are ignored.
                if (!vmSignalResource.getDeclaringClass().isInstance(model)) {
                    return;
                }

                NetworkState networks = module.networks;
                if (networks != null) {
                    networks.refreshCallback = hooks.secondaryHelper;
                }

                // keeps the cache of bound views small
                if (module.boundSignalModels.size() > 32) {
                    // Clears the whole map instead of evicting one entry, so it never holds more
                    // than 33 views.
                    module.boundSignalModels.clear();
                }

                module.boundSignalModels.put(view, new WeakReference<>(model));
                hooks.onSignalModel(model);
                hooks.scanSignal(view, 0);
                hooks.refreshCarrierNames();
                return;
            }

            // Posted by TaskSubscription.dispatch: tells its observer on the observer's executor.
            case 3:
                ((TaskSubscription) this.owner).observer.onComplete();
                return;

            // Posted by NetworkChangeCallback.onCapabilitiesChanged with the network as value and
            // the capabilities as target.
            default: {
                NetworkChangeCallback callback = (NetworkChangeCallback) this.owner;
                NetworkCapabilities capabilities = (NetworkCapabilities) this.target;
                Network network = (Network) this.value;
                WifiNetworkCallback tracker = callback.tracker;
                NetworkState state = tracker.owner;
                // only the currently registered callback may update the state
                if (tracker.registered && Comparisons.areEqual(tracker.networkCallback, callback) && state.started) {
                    try {
                        boolean isWifi = capabilities.getTransportInfo() instanceof WifiInfo;
                        HashMap wifiInfos = tracker.infoByNetwork;
                        // Only Wi-Fi transports keep an entry. A network whose transport is no
                        // longer Wi-Fi is removed from the map.
                        if (isWifi) {
                            wifiInfos.put(network, (WifiInfo) capabilities.getTransportInfo());
                        } else {
                            wifiInfos.remove(network);
                        }
                        // These run after the map change, so the dispatched update already sees
                        // the new Wi-Fi info.
                        state.measureWifi(false);
                        state.cancelRetry();
                        state.dispatchUpdate();
                    } catch (Throwable error) {
                        state.recordFailure("Wi-Fi capabilities", error);
                    }
                }

                return;
            }
        }
    }
}
