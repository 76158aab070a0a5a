/*
 * Listener that, once its tracker has started, rebinds the tracker to the default subscription and
 * then refreshes it each time the subscription list changes.
 */
package unnamed;

import android.telephony.SubscriptionManager;

public final class SubscriptionChangeListener extends SubscriptionManager.OnSubscriptionsChangedListener {
    public final NetworkState tracker;

    public SubscriptionChangeListener(NetworkState signalLevelTracker) {
        super();
        this.tracker = signalLevelTracker;
    }

    @Override // android.telephony.SubscriptionManager.OnSubscriptionsChangedListener
    public final void onSubscriptionsChanged() {
        NetworkState signalLevelTracker = this.tracker;
        // Changes that arrive before started is set are dropped, not queued.
        if (signalLevelTracker.started) {
            signalLevelTracker.bindDefaultSubscription();
            signalLevelTracker.refresh();
        }
    }
}
