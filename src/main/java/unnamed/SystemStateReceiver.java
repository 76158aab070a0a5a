/*
 * Handles system broadcasts for one of two targets, chosen by kind: kind 0 refreshes a
 * NetworkState, and any other kind updates battery fields for StatusBarHooks. Each path asks its
 * target to publish, through postUpdate or scheduleUpdate.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class SystemStateReceiver extends BroadcastReceiver {
    public final byte kind;

    public final Object target;

    public SystemStateReceiver(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                NetworkState networkState = (NetworkState) this.target;
                PostUpdate postUpdate = networkState.stateListener;
                // Broadcasts that arrive before the NetworkState has started are dropped.
                if (!networkState.started) {
                    return;
                }
                try {
                    networkState.refreshPowerSave();
                    // A user switch discards the performance snapshot before updating, so update
                    // starts without the previous one.
                    if ("android.intent.action.USER_SWITCHED".equals(intent.getAction())) {
                        ConnectionTracker performanceState = networkState.performanceObserver;
                        performanceState.snapshot = null;
                        performanceState.update();
                        postUpdate.run();
                    } else {
                        ConnectionTracker performanceState = networkState.performanceObserver;
                        performanceState.update();
                        // A power-save change needs only the power-save and performance refreshes
                        // already done above.
                        if ("android.os.action.POWER_SAVE_MODE_CHANGED".equals(intent.getAction())) {
                            postUpdate.run();
                        } else {
                            DeviceStatus signalState = networkState.signalState;
                            Context appContext = networkState.context;
                            boolean airplaneOn = true;
                            // Any value of the airplane_mode_on global setting other than 0 counts
                            // as on; 0 is also the default when the setting is absent.
                            if (Settings.Global.getInt(appContext.getContentResolver(), "airplane_mode_on", 0) == 0) {
                                airplaneOn = false;
                            }
                            signalState.airplaneMode = airplaneOn;
                            networkState.measureWifi(true);
                            networkState.refreshDataEnabled();
                            // Only airplane-mode and default-data-subscription changes rebind the
                            // subscription and run the full refresh.
                            if ("android.intent.action.AIRPLANE_MODE".equals(intent.getAction())
                                    || "android.intent.action.ACTION_DEFAULT_DATA_SUBSCRIPTION_CHANGED"
                                    .equals(intent.getAction())) {
                                networkState.bindDefaultSubscription();
                                networkState.refresh();
                            }
                            networkState.refreshNetworkType();
                            networkState.cancelRetry();
                            postUpdate.run();
                        }
                    }
                } catch (Throwable error) {
                    // Any failure is recorded under the Network broadcast label and does not
                    // propagate out of onReceive.
                    networkState.recordFailure("Network broadcast", error);
                }
                return;
            default:
                StatusBarHooks statusBarHooks = (StatusBarHooks) this.target;
                // Battery fields change only for BATTERY_CHANGED with a level of at least 0, a
                // positive scale and a level not above scale; every intent still reaches
                // scheduleUpdate.
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    int level = intent.getIntExtra("level", -1);
                    int scale = intent.getIntExtra("scale", 100);
                    if (level >= 0) {
                        if (scale > 0) {
                            if (level <= scale) {
                                DeviceStatus state = statusBarHooks.module.oemState();
                                boolean charging = true;
                                // The level is scaled to a rounded percentage, so level 45 of
                                // scale 50 gives 90.
                                state.batteryLevel = Math.round(level * 100.0F / scale);
                                int status = intent.getIntExtra("status", 0);
                                // Charging means status 2 (charging), or status 5 (full) while
                                // plugged is non-zero.
                                if (status != 2 && (status != 5 || intent.getIntExtra("plugged", 0) == 0)) {
                                    charging = false;
                                }
                                state.charging = charging;
                            }
                        }
                    }
                }
                statusBarHooks.scheduleUpdate();
                return;
        }
    }
}
