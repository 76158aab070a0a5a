/*
 * Keeps a DeviceStatus snapshot of Wi-Fi, cellular, airplane-mode and power-save state up to date,
 * and calls stateListener after changes. start registers a broadcast receiver, a Wi-Fi network
 * callback, a subscription listener and telephony callbacks for the chosen data subscription, then
 * takes one full reading; stop tears these down and resets the cached measurements. Wi-Fi readings
 * pass through measureWifi into updateWifiLevel. Cellular readings pass through extractCellLevel
 * and the two native level maps into updateCellularLevel and then updateTechnology, which derives
 * the detail text. Failures go through recordFailure, which clears active and schedules a
 * backed-off retry; cancelRetry ends that retry once the registrations and readings it checks are
 * in place.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellSignalStrength;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tracks Wi-Fi and mobile network state and reports changes to a listener.
 */
public final class NetworkState implements NetworkMonitor {

    public Context context;
    public Handler handler;
    /**
     * Run after most state changes and dereferenced without a null check, so it has to be set
     * before start or any setter that notifies.
     */
    public PostUpdate stateListener;

    /**
     * When true, a native level also decides whether the bound SIM counts as in service (see
     * updateCellularLevel).
     */
    public boolean levelFromNativeEnabled;


    /**
     * Shared output snapshot; its networkLevel field holds the bound data subscription id (-1 when
     * none is bound), which is the key every per-subscription lookup here uses.
     */
    public DeviceStatus signalState;
    /**
     * Holds the name/replacement lists built by setTechnologyText; mapName on it turns an operator
     * or network type name into the displayed text.
     */
    public SignalIconDrawer operatorResolver;

    /**
     * Set by start and by cancelRetry once everything checked is ready; cleared by recordFailure
     * and by measureWifi when a system service is missing. While it is set, isMeasurementFresh and
     * onDataActivity keep reopening the measurement window.
     */
    public boolean active;

    public FailureLog failureLog;
    public WifiManager wifiManager;
    public ConnectivityManager connectivityManager;
    public SubscriptionManager subscriptionManager;
    public SubscriptionChangeListener subscriptionListener;
    public WifiNetworkCallback wifiNetworkCallback;
    public TelephonyManager subscriptionTelephony;
    public TelephonyListener telephonyListener;
    public DataTelephonyCallback dataTelephonyCallback;
    public DisplayTypeCallback displayTypeCallback;
    /**
     * These four fields only copy the last Wi-Fi reading for dumpState; no decision reads them
     * back.
     */
    public String wifiSource;
    public int wifiRssi;
    public int wifiFrequency;
    public int wifiMeasuredLevel;
    public WifiMeasurement wifiMeasurementState;
    public String mobileSource;
    public String technologySource;
    public String statusLabel;
    /**
     * True only after the display-type callback registered successfully, so unregisterTelephony
     * unregisters it only in that case.
     */
    public boolean radioCallbackRegistered;
    public PollScheduler pollScheduler;
    public WifiTracker wifiTracker;

    public RefreshCallback refreshCallback;
    /**
     * Both maps go from subscription id to an externally reported level; entries are removed with
     * -1, and each map is cleared whenever it grows past 8 entries.
     */
    public HashMap nativeViewLevels;
    public HashMap nativeVmLevels;
    public String levelProbe;
    /**
     * Null until onPowerSaveChanged runs; after that it overrides the PowerManager reading in
     * refreshPowerSave.
     */
    public Boolean nativePowerSave;
    public String powerSourceLabel;
    public ListenerRegistry listenerRegistry;

    public SignalIconDrawer subscriptionStateStore;
    public ConnectionTracker performanceObserver;
    public HashMap viewResources;
    public RadioTypeState networkTypeState;
    public SignalIconDrawer wifiLevelSet;

    public RetryBackoff retryBackoff;
    public MeasurementWindow measurementWindow;
    public SampleFlags sampleFlags;
    /**
     * Last platform level from extractCellLevel, 0 to 4, or -1 when unknown or while rebinding.
     */
    public int cellLevel;
    /**
     * elapsedRealtime of the last failure that was logged; 0 means none has been logged yet.
     */
    public long lastFailureTime;
    public boolean subscriptionListenerRegistered;
    public boolean receiverRegistered;
    public boolean resumed;
    public boolean started;
    /**
     * Exponent for the scheduleRetry backoff; incremented after each scheduling and reset to 0 by
     * cancelRetry.
     */
    public int retryCount;
    /**
     * Keeps more than one retryRunnable from being posted at once; cleared when cancelRetry
     * removes the pending post.
     */
    public boolean retryScheduled;
    public DelayedTask measureRunnable;
    public DelayedTask retryRunnable;
    public SystemStateReceiver wifiStateReceiver;
    // Startup values that only the startup sets.
    public String networkType;
    public Object operatorName;
    public boolean firstUpdate;

    public final void dispatchUpdate() {
        stateListener.run();
    }

    /**
     * The network type replacement text: entries split by ';', ',' or a line break, each
     * "name=replacement", or a bare replacement for every name ("*").
     */
    public final void setTechnologyText(String text) {
        java.util.ArrayList names = new java.util.ArrayList();
        java.util.ArrayList values = new java.util.ArrayList();
        // Example: "LTE=4G; NR = 5G,X" gives names [LTE, NR, *] and values [4G, 5G, X]; blank
        // entries are dropped, and null text gives empty lists.
        for (String entry : (text == null ? "" : text).split("[;,\\n]")) {
            String trimmed = entry.trim();
            if (trimmed.isEmpty()) continue;
            int at = trimmed.indexOf('=');
            names.add(at < 0 ? "*" : trimmed.substring(0, at).trim());
            values.add(at < 0 ? trimmed : trimmed.substring(at + 1).trim());
        }
        SignalIconDrawer resolver = new SignalIconDrawer((byte) 2);
        resolver.primary = names;
        resolver.secondary = values;
        operatorResolver = resolver;
        // Before start the rules are only stored; after start the detail text is derived again and
        // pushed at once.
        if (started) {
            updateTechnology();
            stateListener.run();
        }
    }

    /**
     * Stores a level reported from outside for one subscription, ignoring negative ids and
     * deleting the entry on -1. Only a change for the bound data subscription recomputes the bars,
     * reruns the readiness check and notifies.
     */
    public final void setNativeViewLevel(int subscriptionId, int level) {
        HashMap levels = nativeViewLevels;
        if (subscriptionId < 0) return;
        // With the check made before the put, the map holds at most 9 entries: a ninth is added,
        // and the next call clears it first.
        if (levels.size() > 8) levels.clear();
        if (level == -1) levels.remove(subscriptionId);
        else levels.put(subscriptionId, level);
        if (started && signalState.networkLevel == subscriptionId) {
            updateCellularLevel();
            cancelRetry();
            stateListener.run();
        }
    }

    /**
     * Same handling as setNativeViewLevel for the second map; updateCellularLevel prefers the
     * first map's value when both hold one for the bound id.
     */
    public final void setNativeVmLevel(int subscriptionId, int level) {
        HashMap levels = nativeVmLevels;
        if (subscriptionId < 0) return;
        if (levels.size() > 8) levels.clear();
        if (level == -1) levels.remove(subscriptionId);
        else levels.put(subscriptionId, level);
        if (started && signalState.networkLevel == subscriptionId) {
            updateCellularLevel();
            cancelRetry();
            stateListener.run();
        }
    }

    /**
     * A native value wins. Otherwise PowerManager is asked; when it throws, powerSaving keeps its
     * old value and only the source label changes.
     */
    public final void refreshPowerSave() {
        DeviceStatus status = signalState;
        Boolean nativeValue = nativePowerSave;
        if (nativeValue != null) {
            status.powerSaving = nativeValue;
            return;
        }
        try {
            PowerManager power = context.getSystemService(PowerManager.class);
            if (power != null) {
                status.powerSaving = power.isPowerSaveMode();
                powerSourceLabel = "power-manager";
            }
        } catch (RuntimeException ignored) {
            powerSourceLabel = "unavailable";
        }
    }

    /**
     * Keeps the native value so later refreshPowerSave calls reuse it, and notifies only on a real
     * change while started.
     */
    public final void onPowerSaveChanged(boolean enabled) {
        nativePowerSave = enabled;
        powerSourceLabel = "native-battery";
        DeviceStatus status = signalState;
        if (status.powerSaving == enabled) return;
        status.powerSaving = enabled;
        if (started) stateListener.run();
    }

    public final void refreshNetworkType() {
        RadioTypeState type = networkTypeState;
        TelephonyManager telephony = subscriptionTelephony;
        DeviceStatus status = signalState;
        // With no bound manager, no SIM, no service or airplane mode on, type and override fall to
        // 0, so the detail text drops any earlier technology.
        if (telephony == null || !status.hasSim
                || !status.boundSimInService || status.airplaneMode) {
            type.override = 0;
            type.networkType = 0;
            updateTechnology();
            return;
        }
        try {
            int value = telephony.getDataNetworkType();
            // A new type marks the bound subscription's cached operator entry invalid and runs the
            // refresh callback before the value is stored.
            if (value != type.networkType) {
                invalidateCache();
                technologySource = "data-network";
            }
            // The override is reset only when the type itself changed, so an override for the
            // current type survives repeated reads.
            if (type.networkType != value) {
                type.networkType = value;
                type.override = 0;
            }
            updateTechnology();
        } catch (RuntimeException ignored) {
            // A failed read is treated like no service: type and override fall to 0.
            technologySource = "read-unavailable";
            type.override = 0;
            type.networkType = 0;
            updateTechnology();
        }
    }

    /**
     * While active, each call moves the window start to now and returns true. Otherwise the result
     * is true only within 5000 ms of the last start: with startedAt 10000, now 14000 gives true
     * and now 15001 gives false. The now >= startedAt test rejects a start time ahead of the
     * clock.
     */
    public final boolean isMeasurementFresh() {
        long now = SystemClock.elapsedRealtime();
        MeasurementWindow window = measurementWindow;
        if (active) {
            window.open = true;
            window.startedAt = now;
        }
        return active || (window.open && now >= window.startedAt
                && now - window.startedAt <= 5000L);
    }

    public final void updateWifiLevel(boolean enabled, WifiInfo wifiInfo, String source) {
        // -127 marks "no RSSI", and level -1 marks "no level", until a connected reading replaces
        // them.
        int rssi = -127, freq = 0, level = -1;
        WifiMeasurement meas = wifiMeasurementState;
        RetryBackoff retry = retryBackoff;
        boolean connected = enabled && UtilityHelpers.isWifiConnected(wifiInfo);
        if (connected) {
            rssi = wifiInfo.getRssi();
            freq = wifiInfo.getFrequency();
        }
        SignalIconDrawer levelSet = wifiLevelSet;
        levelSet.secondary = "none";
        if (connected) {
            WifiLevelFunction[] functions = (WifiLevelFunction[]) levelSet.primary;
            levelSet.secondary = "unavailable";
            // Only RSSI strictly between -127 and 0 dBm is passed to the level functions.
            if (rssi > -127 && rssi < 0) {
                // 2401 to 2499 MHz counts as the 2.4 GHz band.
                boolean is24GHz = freq >= 2401 && freq < 2500;
                // The first function that yields a level decides the displayed bucket.
                for (int index = 0; index < functions.length; index++) {
                    WifiLevelFunction function = functions[index];
                    if (function == null) continue;
                    try {
                        int value = function.levelFor(rssi, is24GHz);
                        if (value >= 0) {
                            // The name for the index of the function that answered is kept in
                            // secondary, which dumpState reports; it stays "unavailable" when none
                            // answered.
                            levelSet.secondary = SignalIconDrawer.RSSI_TRACKER_NAMES[index];
                            // Capped at 3, so a function returning 4 shows 3.
                            level = Math.min(3, value);
                            break;
                        }
                    } catch (Exception | LinkageError ignored) {
                    }
                }
            }
        }
        boolean wasPending = meas.pending;
        long now = SystemClock.elapsedRealtime();
        int raw = level;
        // Pending means Wi-Fi is on and connected but no function produced a level.
        meas.pending = enabled && connected && raw < 0;
        if (raw >= 0) {
            meas.level = raw;
            meas.timestamp = now;
            level = raw;
        } else if (!enabled || !connected) {
            meas.level = -1;
            meas.timestamp = 0L;
            level = -1;
        } else {
            // Keep showing the last measured level for a short while.
            level = meas.level;
            // Example: a level 2 measured at 1000 ms is still shown at 4000 ms but becomes 0 at
            // 7000 ms. With nothing remembered, or a clock behind the stamp, the value is 0.
            if (level < 0 || now < meas.timestamp || now - meas.timestamp > 5000L) level = 0;
        }
        DeviceStatus status = signalState;
        status.wifiSupported = true;
        status.wifiEnabled = enabled;
        status.wifiConnected = connected;
        status.wifiLevel = level;
        wifiSource = source;
        wifiRssi = rssi;
        wifiFrequency = freq;
        wifiMeasuredLevel = raw;
        SampleFlags flags = sampleFlags;
        // stale records a change from connected to disconnected between two samples; stop clears
        // all three flags.
        if (flags.measured && flags.connected && !connected) flags.stale = true;
        flags.measured = true;
        flags.connected = connected;
        Handler retryHandler = handler;
        DelayedTask retryTask = measureRunnable;
        // The measurement retry runs only while started, resumed and pending; in any other case
        // the posted task is removed and the backoff restarts from 0.
        if (!started || !resumed || !meas.pending) {
            retryHandler.removeCallbacks(retryTask);
            retry.pending = false;
            retry.attempts = 0;
        } else {
            long delay;
            if (retry.pending) {
                // A retry that is already pending is not posted again, so at most one
                // measureRunnable is queued from here.
                delay = -1L;
            } else {
                retry.pending = true;
                // 2000 << min(5, attempts), capped at 60000: attempts 0 to 4 give 2000, 4000,
                // 8000, 16000 and 32000 ms, and later attempts give 60000 ms instead of 64000.
                delay = Math.min(60000L, 2000 << Math.min(5, retry.attempts));
                retry.attempts = Math.min(6, retry.attempts + 1);
            }
            if (delay >= 0) retryHandler.postDelayed(retryTask, delay);
        }
        boolean waiting = meas.pending;
        // Logs only changes of the pending state, not every sample.
        if (wasPending != waiting) Log.i("Circular", "wifiMeasurementPending="
                + waiting + " connected=" + connected + " raw=" + raw + " display="
                + level + " retry=" + retry.pending);
    }

    /**
     * Uses the same backoff as the Wi-Fi retry (retryCount 0 gives 2000 ms, 3 gives 16000 ms, 5 or
     * more gives 60000 ms). Nothing is posted while paused, when a retry is already posted, or
     * while the Wi-Fi callback is registered but not yet ready.
     */
    public final void scheduleRetry() {
        if (!resumed || retryScheduled || isWifiNetworkActive()) return;
        retryScheduled = true;
        handler.postDelayed(retryRunnable, Math.min(60000L, 2000 << Math.min(5, retryCount++)));
    }

    public final void cacheOperatorName(int subscriptionId, String rawName, boolean registered) {
        SignalIconDrawer store = subscriptionStateStore;
        String before = store.getNameForId(subscriptionId);
        String name = rawName == null ? "" : rawName.trim();
        // Names are trimmed and cut to 400 characters; null becomes "".
        if (name.length() > 400) name = name.substring(0, 400);
        HashMap entries = (HashMap) store.primary;
        if (subscriptionId >= 0) {
            HashSet allowed = (HashSet) store.secondary;
            // A null allowed set accepts every non-negative id; otherwise ids outside it are
            // ignored.
            if (allowed == null || allowed.contains(subscriptionId)) {
                OperatorEntry entry = (OperatorEntry) entries.get(subscriptionId);
                // The same name reported with registered false leaves validity as it was. A new or
                // changed name replaces the entry and is marked valid.
                if (entry != null && entry.name.equals(name)) {
                    if (registered) entry.valid = true;
                } else {
                    OperatorEntry fresh = new OperatorEntry();
                    fresh.name = name;
                    fresh.valid = true;
                    entries.put(subscriptionId, fresh);
                }
            }
        }
        // Only a change in the name visible through getNameForId derives the text again and
        // notifies, so repeated identical reports stay quiet.
        if (!Comparisons.areEqual(before, store.getNameForId(subscriptionId))) {
            updateTechnology();
            stateListener.run();
        }
    }

    public final void invalidateCache() {
        SignalIconDrawer store = subscriptionStateStore;
        // Marks the bound subscription's cached operator entry invalid, if there is one, then runs
        // the refresh callback when it is set.
        OperatorEntry entry = (OperatorEntry) ((HashMap) store.primary).get(signalState.networkLevel);
        if (entry != null) entry.valid = false;
        RefreshCallback callback = refreshCallback;
        if (callback != null) callback.run();
    }

    /**
     * Lets a telephony callback check that the poll scheduler still tracks it, by instance
     * identity and subscription id, while started and not paused.
     */
    public final boolean isCurrentCallback(DataTelephonyCallback callback) {
        PollScheduler scheduler = pollScheduler;
        SignalIconDrawer source = scheduler.source;
        return started && source != null && source.secondary == callback && !scheduler.paused && source != null
                && scheduler.lastLevel == callback.subscriptionId;
    }

    public final int extractCellLevel(SignalStrength strength) {
        int miuiLevel = -1;
        CellLevelResult result;
        if (strength == null) {
            // Null strength gives level -1 and an empty probe text.
            result = new CellLevelResult("", -1);
        } else {
            StringBuilder detail = new StringBuilder();
            try {
                for (CellSignalStrength cell : strength.getCellSignalStrengths()) {
                    Class type = cell.getClass();
                    detail.append(type.getSimpleName());
                    detail.append('{');
                    // Collect every int field with "level" in its name across the class hierarchy.
                    for (; type != null && !type.equals(Object.class); type = type.getSuperclass()) {
                        for (Field field : type.getDeclaredFields()) {
                            String name = field.getName();
                            String lower = name.toLowerCase(Locale.ROOT);
                            if (Comparisons.areEqual(field.getType(), int.class) && lower.contains("level")) {
                                int value;
                                try {
                                    field.setAccessible(true);
                                    value = field.getInt(cell);
                                } catch (Throwable problem) {
                                    // -999 marks a field that could not be read; it lies outside 0
                                    // to 4, so it is never chosen as a level.
                                    value = -999;
                                }
                                detail.append(name);
                                detail.append('=');
                                detail.append(value);
                                detail.append(' ');
                                // Among fields whose name also passes this narrower test, the
                                // highest value from 0 to 4 is kept.
                                if (lower.contains("miui") && value >= 0 && value <= 4 && value > miuiLevel) {
                                    miuiLevel = value;
                                }
                            }
                        }
                    }
                    detail.append("} ");
                }
            } catch (Throwable problem) {
                detail.append("err:");
                detail.append(problem.getClass().getSimpleName());
            }
            // The diagnostic text kept in levelProbe is cut to 220 characters.
            String text = detail.length() > 220 ? detail.substring(0, 220) : detail.toString();
            // A narrower-field level above 0 takes precedence. A 0 falls through to the platform
            // getLevel clamped to 0 to 4, so 5 becomes 4 and -1 becomes 0.
            if (miuiLevel > 0) {
                result = new CellLevelResult(text, miuiLevel);
            } else {
                try {
                    result = new CellLevelResult(text, Math.max(0, Math.min(4, strength.getLevel())));
                } catch (Throwable problem) {
                    // If getLevel throws, the narrower-field result is used, which is 0 or -1
                    // here.
                    result = new CellLevelResult(text, miuiLevel);
                }
            }
        }
        levelProbe = result.detail;
        return result.level;
    }

    /**
     * The first resume does a full start. Later ones refresh the observer and power save, force a
     * connection-info Wi-Fi reading and rerun the readiness check.
     */
    public final void resume() {
        resumed = true;
        if (!started) { start(); return; }
        ConnectionTracker observer = performanceObserver;
        observer.observe();
        refreshPowerSave();
        measureWifi(true);
        cancelRetry();
    }

    public final void stop() {
        FailureLog seenErrors = failureLog;
        MeasurementWindow window = measurementWindow;
        window.open = false;
        window.startedAt = 0L;
        SampleFlags flags = sampleFlags;
        flags.measured = false;
        flags.connected = false;
        flags.stale = false;
        // started is cleared before the teardown, so guards on it in methods reached afterwards
        // treat this instance as stopped.
        started = false;
        ConnectionTracker observer = performanceObserver;
        observer.enabled = false;
        // The settings observer is unregistered only if it was registered; a failure leaves
        // observing true.
        if (observer.observing) {
            try {
                observer.resolver.unregisterContentObserver(observer.observer);
                observer.observing = false;
            } catch (RuntimeException ignored) {
            }
        }
        // Removing measureRunnable and zeroing the backoff makes the next start begin again at the
        // shortest delay.
        handler.removeCallbacks(measureRunnable);
        RetryBackoff retry = retryBackoff;
        retry.pending = false;
        retry.attempts = 0;
        WifiMeasurement meas = wifiMeasurementState;
        meas.pending = false;
        meas.level = -1;
        meas.timestamp = 0L;
        wifiMeasuredLevel = -1;
        unregisterTelephony();
        PollScheduler polling = pollScheduler;
        // Pausing, then cancelling and resetting the scheduler, with lastLevel at -1, makes
        // isCurrentCallback reject every earlier callback.
        polling.paused = true;
        polling.cancel();
        polling.reset();
        polling.lastLevel = -1;
        polling.attempts = 0;
        NetworkState owner = polling.host.owner;
        owner.setSubscription(-1);
        if (owner.started) owner.stateListener.run();
        // Each unregistration failure is recorded, not thrown, so the rest of the teardown still
        // runs.
        if (receiverRegistered) {
            try {
                context.unregisterReceiver(wifiStateReceiver);
            } catch (Throwable problem) {
                seenErrors.record("network", "receiver-unregister", problem);
            }
        }
        if (wifiNetworkCallback != null) {
            wifiNetworkCallback.unregister();
            // The callback object is dropped only when unregister cleared its network callback;
            // otherwise start reuses it.
            if (wifiNetworkCallback.networkCallback == null) wifiNetworkCallback = null;
        }
        if (subscriptionListenerRegistered) try {
            subscriptionManager.removeOnSubscriptionsChangedListener(subscriptionListener);
        } catch (Throwable problem) {
            seenErrors.record("telephony", "subscriptions-unregister", problem);
        }
        wifiTracker.stop();
        subscriptionStateStore.removeEntriesNotIn(new int[0]);
        // These flags are cleared after the unregistration attempts, including ones that failed.
        subscriptionListenerRegistered = receiverRegistered = false;
        DeviceStatus status = this.signalState;
        status.boundSimRegistered = false;
        status.wifiSupported = false;
        wifiLevelSet.secondary = "none";
    }

    /**
     * Looks in three places: the slot-suffixed global setting, then the subscription-suffixed one,
     * then plain "mobile_data", which defaults to enabled. For subscription 3 in slot 1 the keys
     * tried are "mobile_data1", "mobile_data3" and "mobile_data"; a value of -1 means unset.
     */
    public final boolean isMobileDataEnabled(int subscriptionId) {
        Context activity = context;
        int slot = -1;
        try {
            if (subscriptionManager != null && subscriptionId >= 0) {
                slot = SubscriptionManager.getSlotIndex(subscriptionId);
            }
        } catch (Throwable problem) {
            // A failed slot lookup is recorded, and the subscription-suffixed key is tried next.
            failureLog.record("settings", "subscription-slot", problem);
            slot = -1;
        }
        if (slot >= 0) {
            int value = Settings.Global.getInt(activity.getContentResolver(), "mobile_data" + slot, -1);
            if (value >= 0) return value != 0;
        }
        if (subscriptionId >= 0) {
            int value = Settings.Global.getInt(activity.getContentResolver(), "mobile_data" + subscriptionId, -1);
            if (value >= 0) return value != 0;
        }
        return Settings.Global.getInt(activity.getContentResolver(), "mobile_data", 1) != 0;
    }

    public final void unregisterTelephony() {
        TelephonyManager callbackOwner = subscriptionTelephony;
        if (callbackOwner != null && dataTelephonyCallback != null) {
            try {
                // Each unregister failure is only logged or recorded, so the fields below are
                // reset in every case.
                callbackOwner.unregisterTelephonyCallback(dataTelephonyCallback);
            } catch (Throwable problem) {
                Log.w("Circular", "Unregister phone", problem);
            }
        }
        callbackOwner = subscriptionTelephony;
        if (callbackOwner != null && displayTypeCallback != null && radioCallbackRegistered) try {
            callbackOwner.unregisterTelephonyCallback(displayTypeCallback);
        } catch (RuntimeException problem) {
            failureLog.record("telephony", "radio-unregister", problem);
        }
        subscriptionTelephony = null;
        dataTelephonyCallback = null;
        displayTypeCallback = null;
        radioCallbackRegistered = false;
        RadioTypeState type = networkTypeState;
        type.override = 0;
        type.networkType = 0;
        signalState.detailText = "";
        // Resetting type, detail text, label and slot leaves nothing from the old subscription
        // visible until a new binding reports.
        technologySource = "pending";
        signalState.simMode = -1;
    }

    /**
     * Prefers the cached platform name for the subscription; without one, the network type name is
     * mapped instead.
     */
    public final String resolveOperatorName(int subscriptionId) {
        SignalIconDrawer store = subscriptionStateStore;
        SignalIconDrawer resolver = operatorResolver;
        String platformName = store.getNameForId(subscriptionId);
        if (platformName != null && !platformName.isEmpty()) {
            return resolver.mapName(platformName);
        }
        return resolver.mapName(networkTypeState.getTypeName());
    }

    /**
     * -1 clears the secondary subscription. Otherwise its slot is looked up, and its registration,
     * service and level fall back to unknown until new readings arrive.
     */
    public final void setSubscription(int subscriptionId) {
        DeviceStatus status = this.signalState;
        status.dualSimType = subscriptionId;
        status.simIndex = subscriptionId < 0 ? -1 : SubscriptionManager.getSlotIndex(subscriptionId);
        status.dualSim = subscriptionId >= 0;
        status.otherSimRegistered = false;
        status.otherSimInService = false;
        status.otherSimLevel = -1;
        status.simOneType = -1;
    }

    public final void onServiceStateChanged(ServiceState state) {
        DeviceStatus status = this.signalState;
        if (state == null) return;
        status.boundSimRegistered = true;
        // 0 is ServiceState.STATE_IN_SERVICE.
        status.boundSimInService = state.getState() == 0;
        if (!status.boundSimInService) {
            try {
                // When voice is not in service, data registration is read through reflection; if
                // that lookup fails, the SIM stays out of service.
                Object value = ServiceState.class.getMethod("getDataRegistrationState").invoke(state);
                status.boundSimInService = (Integer) value == 0;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        if (status.boundSimInService) refreshNetworkType(); else {
            // Out of service zeroes the platform level and the network type, so neither shows a
            // stale value.
            cellLevel = 0;
            RadioTypeState type = networkTypeState;
            type.override = 0;
            type.networkType = 0;
            updateTechnology();
        }
        // The bars are recomputed whether or not the SIM is in service.
        updateCellularLevel();
    }

    public final void recordFailure(String operation, Throwable error) {
        active = false;
        long now = SystemClock.elapsedRealtime();
        long lastFailure = lastFailureTime;
        // Log at most once every 15 seconds.
        if (now - lastFailure > 15000L || lastFailure == 0L) {
            lastFailureTime = now;
            Log.e("Circular", operation.concat("; will retry"), error);
        }
        scheduleRetry();
        stateListener.run();
    }

    public final void updateCellularLevel() {
        HashMap levels = nativeViewLevels;
        DeviceStatus status = signalState;
        Object viewLevel = levels.get(status.networkLevel);
        Object vmLevel = nativeVmLevels.get(status.networkLevel);
        // A level from the first map wins over the second map, and the platform level is used only
        // when neither has an entry for the bound id.
        Object raw = viewLevel != null ? viewLevel : vmLevel;
        mobileSource = viewLevel != null ? "native-view"
                : vmLevel != null ? "native-vm" : "platform";
        int bars = raw != null
                ? Math.min(4, (Integer) raw)
                : Math.min(4, cellLevel);
        // With a native value the floor is 0 (a value of -3 gives 0, 6 gives 4). With only the
        // platform level, -1 stays -1 to mean unknown.
        status.boundSimLevel = Math.max(raw != null ? 0 : -1, bars);
        status.dataLevel = cellLevel;
        if (raw != null) {
            status.boundSimRegistered = true;
            // Only when levelFromNativeEnabled is set does the native value also decide service:
            // non-negative and not in airplane mode.
            if (levelFromNativeEnabled) status.boundSimInService =
                    (Integer) raw >= 0 && !status.airplaneMode;
        }
        updateTechnology();
    }

    public final void bindDefaultSubscription() {
        Context activity = context;
        PostUpdate updater = stateListener; TelephonyListener telephony = telephonyListener;
        DeviceStatus status = signalState;
        if (!started) return;
        try {
            int bound = SubscriptionManager.getDefaultDataSubscriptionId();
            List<SubscriptionInfo> subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptions == null) subscriptions = new ArrayList<>();
            updateSubscriptionIds(subscriptions);
            boolean defaultActive = false;
            // The default data subscription is kept only if it is in the active list.
            for (Object item : subscriptions) if (((SubscriptionInfo) item).getSubscriptionId() == bound) {
                defaultActive = true; break;
            }
            // Otherwise a single active subscription is used and several give -1: default 5 with
            // list [7] binds 7, and with list [7, 8] it binds nothing.
            if (!defaultActive) bound = subscriptions.size() == 1
                    ? subscriptions.get(0).getSubscriptionId() : -1;
            if (bound < 0) {
                unregisterTelephony();
                status.networkLevel = -1; status.simMode = -1;
                status.hasSim = !subscriptions.isEmpty();
                status.boundSimInService = false; status.boundSimLevel = -1;
                // With no SIM, or in airplane mode, the SIM counts as registered, which lets
                // cancelRetry pass that check.
                status.boundSimRegistered = subscriptions.isEmpty() || status.airplaneMode;
                status.dataLevel = -1; cancelRetry(); updater.run();
                return;
            }
            // Already bound to the same subscription with callbacks in place: only the readings
            // are refreshed, with no re-registration.
            if (subscriptionTelephony != null && dataTelephonyCallback != null
                    && status.networkLevel == bound) {
                status.simMode = SubscriptionManager.getSlotIndex(bound);
                updateCellularLevel(); refreshNetworkType();
                cancelRetry(); updater.run(); return;
            }
            // Rebinding removes the old callbacks first and marks the platform level unknown until
            // the new reading below.
            unregisterTelephony(); cellLevel = -1;
            status.networkLevel = bound;
            status.simMode = SubscriptionManager.getSlotIndex(bound);
            status.hasSim = true; status.boundSimRegistered = false;
            status.boundSimInService = false; status.boundSimLevel = -1;
            subscriptionTelephony = activity.getSystemService(TelephonyManager.class)
                    .createForSubscriptionId(bound);
            DataTelephonyCallback dataCallback = new DataTelephonyCallback((byte) 0);
            dataCallback.listener = telephony;
            dataCallback.subscriptionId = bound;
            dataTelephonyCallback = dataCallback;
            subscriptionTelephony.registerTelephonyCallback(activity.getMainExecutor(), dataTelephonyCallback);
            DisplayTypeCallback displayCallback = new DisplayTypeCallback();
            displayCallback.listener = telephony;
            displayCallback.subscriptionId = bound;
            displayTypeCallback = displayCallback;
            // The display-type callback is optional; without it, the data network type alone
            // decides the technology.
            try {
                subscriptionTelephony.registerTelephonyCallback(
                        activity.getMainExecutor(), displayTypeCallback);
                radioCallbackRegistered = true;
            } catch (RuntimeException problem) {
                displayTypeCallback = null;
                radioCallbackRegistered = false;
                Log.w("Circular",
                        "Network type display callback unavailable; using data network type", problem);
            }
            // Service state and signal are read once now instead of waiting for the first
            // callbacks.
            onServiceStateChanged(subscriptionTelephony.getServiceState());
            cellLevel = extractCellLevel(subscriptionTelephony.getSignalStrength());
            updateCellularLevel(); cancelRetry(); refreshDataEnabled();
            Log.i("Circular", "Listening to default-data subscription " + bound);
            updater.run();
        } catch (Throwable problem) {
            // Any failure undoes the partial binding and goes through recordFailure, which
            // schedules a retry.
            unregisterTelephony(); status.boundSimRegistered = false;
            recordFailure("Bind default SIM", problem);
        }
    }

    public final void refresh() {
        if (started) {
            // Does nothing before start; afterwards it restarts polling and refreshes the
            // secondary SIM fields.
            pollScheduler.start();
            StatusUtils.refreshSecondarySim(context, signalState);
        }
    }

    public final void refreshDataEnabled() {
        DeviceStatus status = this.signalState;
        boolean enabled;
        try {
            // showDetails holds the data-enabled state. The bound TelephonyManager is asked first,
            // then the settings lookup, and true is assumed when both fail.
            enabled = subscriptionTelephony != null ? subscriptionTelephony.isDataEnabled()
                    : isMobileDataEnabled(status.networkLevel);
        } catch (Throwable problem) {
            try { enabled = isMobileDataEnabled(status.networkLevel); }
            catch (Throwable fallbackProblem) { enabled = true; }
        }
        // Notifies only when the value changed and the instance is started.
        if (status.showDetails == enabled) return;
        status.showDetails = enabled;
        if (started) stateListener.run();
    }

    public final String dumpState() {
        WifiLevelFunction[] functions = (WifiLevelFunction[]) wifiLevelSet.primary;
        String failures;
        // The failure log is read under its own lock while its entries are joined as "key=value |
        // key=value".
        synchronized (failureLog) {
            StringBuilder text = new StringBuilder();
            for (Object item : failureLog.entries.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (text.length() > 0) {
                    text.append(" | ");
                }
                text.append((String) entry.getKey());
                text.append('=');
                text.append((String) entry.getValue());
            }
            failures = text.toString();
        }
        ConnectionTracker observer = performanceObserver;
        String performance = "performanceMode=" + observer.state.performanceMode + " performanceKnown=" + observer.known
                + " performanceSource=" + observer.source + " performanceObserver=" + observer.observing;
        return "wifiSource=" + wifiSource + " wifiRssi=" + wifiRssi
                + " wifiFrequency=" + wifiFrequency + " wifiMeasuredLevel="
                + wifiMeasuredLevel + " wifiMeasurementPending="
                + wifiMeasurementState.pending
                + " wifiLevelSource=" + wifiLevelSet.secondary
                + " trackerLevel=" + (functions[0] != null)
                + " miuiLevel=" + (functions[1] != null)
                + " wifiSamples=" + (wifiNetworkCallback == null ? 0
                : wifiNetworkCallback.infoByNetwork.size()) + " wifiRetry=" + retryBackoff.pending
                + " wifiAttempts=" + retryBackoff.attempts + " listenerRetry=" + retryScheduled
                + " mobileSource=" + mobileSource + " viewResource="
                + viewResources.get(signalState.networkLevel)
                + " technology=" + signalState.detailText
                + " rat=" + networkTypeState.networkType
                + " ratOverride=" + networkTypeState.override
                + " technologySource=" + technologySource
                + " radioCallback=" + radioCallbackRegistered + " dataEnabled="
                + signalState.showDetails + " secondarySub=" + signalState.dualSimType
                + " secondarySim=" + signalState.dualSim
                + " secondaryKnown=" + signalState.otherSimRegistered
                + " secondaryInService=" + signalState.otherSimInService + " secondaryLevel="
                + signalState.otherSimLevel + " levelProbe=" + levelProbe
                + " powerSave=" + signalState.powerSaving + " powerSource=" + powerSourceLabel
                + " failures=" + failures + " " + performance;
    }

    public final void cancelRetry() {
        // Acts only once the receiver, a ready Wi-Fi callback and the subscription listener are
        // all registered.
        if (!receiverRegistered || wifiNetworkCallback == null
                || !wifiNetworkCallback.ready || !subscriptionListenerRegistered) return;
        DeviceStatus status = signalState;
        // It also waits for Wi-Fi support, for a level when Wi-Fi is connected, and for the bound
        // SIM to be registered.
        if (!status.wifiSupported || (status.wifiEnabled && status.wifiConnected
                && status.wifiLevel < 0) || !status.boundSimRegistered) return;
        active = true;
        retryCount = 0;
        // The pending retry is removed only when there is no SIM or the telephony callback is
        // bound; otherwise active and retryCount are reset, but the posted retry still runs.
        if (!status.hasSim || (subscriptionTelephony != null
                && dataTelephonyCallback != null)) {
            handler.removeCallbacks(retryRunnable);
            retryScheduled = false;
        }
    }

    public final void onDataActivity() {
        // Reopens the freshness window used by isMeasurementFresh while active, and notifies in
        // either case.
        MeasurementWindow window = measurementWindow;
        long now = SystemClock.elapsedRealtime();
        if (active) {
            window.open = true;
            window.startedAt = now;
        }
        stateListener.run();
    }

    public final boolean isWifiNetworkActive() {
        WifiNetworkCallback wifi = wifiNetworkCallback;
        // True while a network callback is registered but not yet ready; scheduleRetry waits in
        // that state.
        return wifi != null && wifi.networkCallback != null && !wifi.ready;
    }

    /**
     * Looks up one of two classes by name without initializing it, through the app class loader,
     * and wraps a matching static int method. Any lookup or linkage failure gives null.
     */
    public final LevelCalculator findLevelCalculator(boolean forBucket) {
        try {
            Class type = Class.forName(forBucket ? "com.android.wifitrackerlib.WifiEntryUtilsStub"
                    : "android.net.wifi.MiuiWifiManager", false, context.getClassLoader());
            Method method = forBucket
                    ? type.getDeclaredMethod("miuiCalculateSignalLevel",
                    Context.class, boolean.class, int.class, WifiManager.class)
                    : type.getDeclaredMethod("calculateSignalLevel",
                    Context.class, boolean.class, int.class);
            // A method that is not static or does not return int is rejected, so the wrapper can
            // call it without an instance.
            if (method.getReturnType() != int.class
                    || !Modifier.isStatic(method.getModifiers())) return null;
            method.setAccessible(true);
            return new LevelCalculator(this, forBucket, method);
        } catch (LinkageError | ReflectiveOperationException | RuntimeException ignored) {
            return null;
        }
    }

    public final void updateSubscriptionIds(List subscriptions) {
        SignalIconDrawer store = subscriptionStateStore;
        int[] ids = new int[subscriptions.size()];
        // Cached operator entries for subscriptions missing from the list are dropped through
        // removeEntriesNotIn.
        for (int index = 0; index < ids.length; index++) ids[index] = ((SubscriptionInfo) subscriptions.get(index)).getSubscriptionId();
        store.removeEntriesNotIn(ids);
    }

    public final void updateTechnology() {
        String operator = "";
        DeviceStatus status = signalState;
        SignalIconDrawer store = subscriptionStateStore;
        SignalIconDrawer resolver = operatorResolver;
        RadioTypeState type = networkTypeState;
        // The operator text is derived only with a SIM in service and outside airplane mode;
        // otherwise the detail text becomes "".
        if (status.hasSim && status.boundSimInService && !status.airplaneMode) {
            String platformName = store.getNameForId(status.networkLevel);
            operator = platformName == null || platformName.isEmpty()
                    ? resolver.mapName(type.getTypeName()) : resolver.mapName(platformName);
            // A null mapping result goes to Checks.throwIllegalState and leaves detailText as it
            // was.
            if (operator == null) {
                Checks.throwIllegalState("Required value was null.");
                return;
            }
        }
        status.detailText = operator;
    }

    public final void measureWifi(boolean forceConnectionInfo) {
        WifiManager wifi = wifiManager;
        boolean callbackUsable = false;
        // A missing system service clears active and notifies, without any Wi-Fi reading.
        if (wifi == null || connectivityManager == null) {
            active = false;
            stateListener.run();
            return;
        }
        boolean wifiEnabled = wifi.isWifiEnabled();
        WifiNetworkCallback callback = wifiNetworkCallback;
        // A read-only view of the callback's per-network samples, or an empty map before any
        // callback exists.
        Map infos = callback == null ? new LinkedHashMap() : Collections.unmodifiableMap(callback.infoByNetwork);
        // With Wi-Fi off, the stored samples are cleared so they cannot be reused after it is
        // turned back on.
        if (!wifiEnabled) {
            WifiNetworkCallback current = wifiNetworkCallback;
            if (current != null) current.infoByNetwork.clear();
            updateWifiLevel(false, null, "disabled");
            return;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        WifiInfo best = activeNetwork != null ? (WifiInfo) infos.get(activeNetwork) : null;
        // Without info for the active network, take the strongest connected sample.
        if (best == null && !infos.isEmpty()) {
            for (WifiInfo candidate : (Collection<WifiInfo>) infos.values()) {
                if (UtilityHelpers.isWifiConnected(candidate)
                        && (best == null || candidate.getRssi() > best.getRssi())) {
                    best = candidate;
                }
            }
        }
        String source = best != null ? "callback" : "disconnected";
        if (UtilityHelpers.isWifiConnected(best)) {
            int rssi = best.getRssi();
            // The callback sample is usable only when connected with RSSI strictly between -127
            // and 0.
            callbackUsable = rssi > -127 && rssi < 0;
        }
        if (forceConnectionInfo || !callbackUsable) {
            WifiInfo info = null;
            try {
                info = wifiManager.getConnectionInfo();
            } catch (RuntimeException problem) {
                // An exception from getConnectionInfo propagates only when no usable callback
                // sample exists; otherwise the callback sample is kept.
                if (!callbackUsable) throw problem;
            }
            boolean bestConnected = UtilityHelpers.isWifiConnected(best);
            int bestRssi = best == null ? -127 : best.getRssi();
            boolean infoConnected = UtilityHelpers.isWifiConnected(info);
            int infoRssi = info != null ? info.getRssi() : -127;
            // Connection info replaces the sample when the sample is unusable or connection info
            // reports no connection. It also replaces it when connection info has a valid
            // connected RSSI and either the read was forced or the sample lacks a valid connected
            // RSSI.
            if (info != null && (!callbackUsable || !infoConnected
                    || infoConnected && infoRssi > -127 && infoRssi < 0
                    && (forceConnectionInfo || !bestConnected || bestRssi <= -127 || bestRssi >= 0))) {
                source = "connection-info";
                best = info;
            }
        }
        updateWifiLevel(true, best, source);
    }

    public final void start() {
        Context activity;
        IntentFilter filter;
        ConnectivityManager networkManager;
        activity = context;
        // A second start is ignored. started and active are set before the registrations, so later
        // steps that check them see a running instance.
        if (started) return;
        started = true;
        active = true;
        // The receiver and the Wi-Fi callback object are created once and reused across stop and
        // start.
        if (wifiStateReceiver == null) wifiStateReceiver = new SystemStateReceiver(this, (byte) 0);
        performanceObserver.observe();
        try {
            refreshPowerSave();
            wifiManager = activity.getSystemService(WifiManager.class);
            connectivityManager = activity.getSystemService(ConnectivityManager.class);
            subscriptionManager = activity.getSystemService(SubscriptionManager.class);
            // Any missing service aborts through the catch below, which stops and schedules a
            // retry.
            if (wifiManager == null || connectivityManager == null || subscriptionManager == null) {
                throw new IllegalStateException("Network service unavailable");
            }
            // Airplane mode is read once here; the receiver registered below listens for its
            // change broadcast.
            signalState.airplaneMode = Settings.Global.getInt(
                    activity.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
            filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction(TelephonyManager.ACTION_DEFAULT_DATA_SUBSCRIPTION_CHANGED);
            filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction("android.intent.action.USER_SWITCHED");
            filter.addAction("android.intent.action.ANY_DATA_STATE");
            // Broadcasts are delivered on handler, so receiver work runs on that thread.
            activity.registerReceiver(wifiStateReceiver, filter, null, handler, Context.RECEIVER_EXPORTED);
            receiverRegistered = true;

            if (wifiNetworkCallback == null) {
                networkManager = connectivityManager;
                if (networkManager == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                WifiNetworkCallback callback = new WifiNetworkCallback();
                callback.connectivityManager = networkManager;
                callback.owner = this;
                callback.infoByNetwork = new HashMap<>();
                wifiNetworkCallback = callback;
            }
            // Registration order matters: callbacks and listeners come first, then the first Wi-Fi
            // measurement, subscription binding, polling, data-enabled read and the readiness
            // check that may end the retry.
            wifiNetworkCallback.register();
            subscriptionManager.addOnSubscriptionsChangedListener(
                    activity.getMainExecutor(), subscriptionListener);
            subscriptionListenerRegistered = true;
            wifiTracker.start();
            measureWifi(true);
            bindDefaultSubscription();
            refresh();
            refreshDataEnabled();
            cancelRetry();
        } catch (Throwable e) {
            // A failure at any step undoes the partial start with stop, then records it and
            // schedules a retry.
            stop();
            recordFailure("Start network state", e);
        }
    }

}
