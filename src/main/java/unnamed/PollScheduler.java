package unnamed;

import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Follows the second SIM: it binds a kind-1 DataTelephonyCallback to the active subscription
 * other than the bound one. source holds the TelephonyManager (primary) and the callback
 * (secondary), lastLevel the followed subscription id, and a failed binding is retried through
 * host with a doubling delay.
 */
public final class PollScheduler {
    public TrackerTask primary;
    public TrackerTask secondary;
    public PostUpdate updater;
    public int lastLevel = -1;
    public int attempts;
    public boolean paused;
    public SignalIconDrawer source;
    public DelayedTask host;

    public final void start() {
        NetworkState owner = primary.tracker;
        if (host == null) {
            DelayedTask retry = new DelayedTask((byte) 2);
            retry.owner = owner;
            host = retry;
        }
        if (!owner.started || owner.subscriptionManager == null) {
            return;
        }
        paused = false;
        int other = -1;
        try {
            List<SubscriptionInfo> active = owner.subscriptionManager.getActiveSubscriptionInfoList();
            if (active != null) {
                for (SubscriptionInfo info : active) {
                    if (info.getSubscriptionId() != owner.signalState.networkLevel) {
                        other = info.getSubscriptionId();
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            owner.failureLog.record("telephony", "second-sim-list", e);
        }
        // With no other SIM, a second SIM that the start-up cache restored is cleared all the same.
        if (other == lastLevel && (other < 0 ? !owner.signalState.dualSim : source != null)) {
            return;
        }
        cancel();
        reset();
        lastLevel = other;
        owner.setSubscription(other);
        if (other >= 0) {
            try {
                TelephonyManager telephony = owner.context.getSystemService(TelephonyManager.class).createForSubscriptionId(other);
                DataTelephonyCallback callback = new DataTelephonyCallback((byte) 1);
                callback.listener = owner.telephonyListener;
                callback.subscriptionId = other;
                telephony.registerTelephonyCallback(owner.context.getMainExecutor(), callback);
                SignalIconDrawer binding = new SignalIconDrawer((byte) 2);
                binding.primary = telephony;
                binding.secondary = callback;
                source = binding;
                attempts = 0;
            } catch (RuntimeException e) {
                owner.failureLog.record("telephony", "second-sim-bind", e);
                lastLevel = -1;
                owner.handler.postDelayed(host, Math.min(60000L, 2000L << Math.min(5, attempts)));
                attempts = Math.min(6, attempts + 1);
            }
        }
        owner.dispatchUpdate();
    }

    /** Unregisters the second SIM's callback and drops a pending retry. */
    public final void cancel() {
        if (host != null) {
            host.owner.handler.removeCallbacks(host);
        }
        if (source != null) {
            try {
                ((TelephonyManager) source.primary).unregisterTelephonyCallback((TelephonyCallback) source.secondary);
            } catch (RuntimeException ignored) {
            }
        }
    }

    public final void reset() {
        source = null;
    }
}
