/*
 * Installs the hooks that drive the status bar battery island, seeds battery and network trackers
 * from the application context, and redraws battery hosts when control-center or shade expansion
 * changes. Every method works through the shared ModuleMain in `module`. Each hook handle goes
 * onto `module.installed`, which is used as a stack: a size recorded before some hooks are added
 * lets rollback remove only the handles added after it. `initialize` does its work once, on the
 * first call, while `module.context` is still null. `applyControlLevel` stores the new expansion
 * level and recomputes every battery host only when that level crosses a visibility threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.elvetor.circular.hook.runtime.ModuleMain;

import io.github.libxposed.api.XposedInterface;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BatteryIslandHooker {
    /**
     * Shared module state that every method reads and updates, including the installed hook
     * handles, the expansion levels and the battery host maps.
     */
    public ModuleMain module;
    /**
     * Receives one event per hook stage from installHooks, followed by a final COMPLETE event.
     */
    public ComposeHolder tracker;
    public Class shadeClass;
    public Class controlCenterClass;
    public Class batteryIslandClass;
    public Class statusClass;

    /**
     * Stores `control` in module.control when recalcAll is true and in module.shade otherwise,
     * then decides whether to recompute the hosts. When recalcAll is false, the control level is
     * about zero and no transfer is running, it recomputes only if the new value crosses 0.0001,
     * 0.02 or exactly 1.0 relative to the old shade. For example, shade 0.01 to 0.015 crosses
     * nothing, so nothing is recomputed, while 0.01 to 0.03 crosses 0.02 and triggers a recompute.
     */
    public final void applyControlLevel(float control, boolean recalcAll) {
        ModuleMain module = this.module;
        float oldControl = module.control;
        float oldShade = module.shade;
        boolean transferring = module.batteryTransferState().phase != RingPhase.NORMAL_RING;
        boolean recalc;
        if (!recalcAll && !(oldControl > 0.0001F) && !transferring) {
            float oldLevel = UtilityHelpers.clamp01(oldShade);
            float newLevel = UtilityHelpers.clamp01(control);
            // Only crossing one of the visibility thresholds needs a full refresh
            if ((oldLevel > 0.0001F) == (newLevel > 0.0001F) && (oldLevel > 0.02F) == (newLevel > 0.02F)
                    && (oldLevel == 1.0F) == (newLevel == 1.0F)) {
                recalc = false;
            } else {
                recalc = true;
            }
        } else {
            recalc = true;
        }
        // This test reads module.control before it is overwritten below, so it fires only on the
        // step from exactly zero to a positive value, not on later steps.
        if (recalcAll && module.control == 0.0F && control > 0.0F) {
            // Control center starts opening: drop the lock screen motion samples
            for (BatteryIslandHost controller : module.keyguards.values()) {
                if (!controller.ambient) {
                    View view = controller.hostView;
                    // Parsed as (view shown) || hold, so a pending held gesture clears the traces
                    // even when the host has no view.
                    if (view != null && view.isShown() || controller.pendingGesture.hold) {
                        MotionTrace lockMotionTrace = module.lockMotionTrace;
                        // The sample arrays are nulled as well as having size and head set to
                        // zero, so no old samples stay referenced.
                        Arrays.fill(lockMotionTrace.samples, null);
                        lockMotionTrace.size = 0;
                        lockMotionTrace.head = 0;
                        MotionTrace realLockTrace = module.realLockTrace;
                        Arrays.fill(realLockTrace.samples, null);
                        realLockTrace.size = 0;
                        realLockTrace.head = 0;
                        module.resetAnchorSample();
                        controller.lastLockTrace = "";
                        controller.needsReflow = true;
                    }
                }
            }
        }
        // This assignment comes after the reset check above, which needs the previous control
        // value.
        if (recalcAll) {
            module.control = control;
        } else {
            module.shade = control;
        }
        // Runs on every call, even when no recompute follows.
        module.refreshNativeTechnologyForExpansion();
        if (recalc) {
            // The status icon is held only when the island is stacked, mode is 2 and the larger of
            // the two levels is above 0.02.
            float max = Math.max(module.control, module.shade);
            boolean islandStack = module.stackedOn();
            boolean isStyleD = module.mode == 2;
            if (islandStack && isStyleD && UtilityHelpers.clamp01(max) > 0.02F) {
                module.nativeStatusIconHold.holdStatusIcon();
            }
            module.advanceMorph();
            for (Object element : module.batteries.values()) {
                BatteryIslandHost controller = (BatteryIslandHost) element;
                ModuleMain owner = controller.module;
                int phase = controller.hostType;
                // mergedHold is set only for host types 5 and 6, when the island is stacked,
                // layout mode is 2, the host is not ambient and either level is above 0.02. It is
                // cleared only when the island is not stacked or both levels are at or below 0.02.
                // Every other case, such as a stacked open island on an ambient host, keeps the
                // previous value.
                if (phase != 5 && phase != 6 || !owner.stackedOn() || owner.sessionSettings().layoutMode() != 2
                        || controller.ambient || !(owner.control > 0.02F) && !(owner.shade > 0.02F)) {
                    if (!owner.stackedOn() || owner.control <= 0.02F && owner.shade <= 0.02F) {
                        controller.mergedHold = false;
                    }
                } else {
                    controller.mergedHold = true;
                }
                if (controller.hostView != null) {
                    controller.updateLockLayout();
                }
                // controller.progress keeps the raw value and progressState keeps it clamped. For
                // example, 1.2 stores 1.2 and 1.0; a later 1.1 changes progress but not the
                // clamped value, so dirty is not set again, yet an attached view is still
                // invalidated.
                float progress = controller.computeCollapse();
                if (controller.progress != progress) {
                    controller.progress = progress;
                    ProgressState progressState = controller.progressState;
                    float clamped = UtilityHelpers.clamp01(progress);
                    if (progressState.value != clamped) {
                        progressState.value = clamped;
                        progressState.dirty = true;
                    }
                    if (controller.attached) {
                        controller.invalidateChildren();
                        controller.hostView.invalidate();
                    }
                }
                // Every host is logged on each recompute, whether or not its progress changed.
                controller.logSnapshot();
            }
        }
    }

    /**
     * Deoptimizes the onLayoutChange(View, eight ints) method that the class itself declares;
     * getDeclaredMethod does not search superclasses. A class is added to deoptimizedListeners
     * only after success, so later calls for it return at once. A failed class is left out, so it
     * is retried next time. Any failure, including a non-void or static match, is rethrown
     * unchanged through rethrowUnchecked.
     */
    public final void deoptimizeLayoutListener(Class clazz) {
        try {
            ModuleMain module = this.module;
            if (module.deoptimizedListeners.contains(clazz)) {
                return;
            }
            Class[] parameterTypes = new Class[9];
            parameterTypes[0] = View.class;
            Class<Integer> intType = int.class;
            parameterTypes[1] = intType;
            parameterTypes[2] = intType;
            parameterTypes[3] = intType;
            parameterTypes[4] = intType;
            parameterTypes[5] = intType;
            parameterTypes[6] = intType;
            parameterTypes[7] = intType;
            parameterTypes[8] = intType;
            Method method = clazz.getDeclaredMethod("onLayoutChange", parameterTypes);
            if (!Comparisons.isSameClass(method.getReturnType(), void.class) || Modifier.isStatic(method.getModifiers())) {
                throw new NoSuchMethodException("onLayoutChange signature");
            }
            method.setAccessible(true);
            module.deoptimize(method);
            module.deoptimizedListeners.add(clazz);
        } catch (Throwable throwable) {
            throw BatteryIslandHooker.<RuntimeException>rethrowUnchecked(throwable);
        }
    }

    /**
     * Prefers the application context and falls back to the given one when that is null.
     */
    public final void initialize(Context context) {
        ModuleMain module = this.module;
        if (module.context != null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        module.context = applicationContext;
        try {
            // Sticky broadcast: returns the last battery state without registering a receiver
            Intent intent = applicationContext.registerReceiver(null,
                    new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (intent != null) {
                // Converts level and scale to a percentage capped at 100. For example, level 45
                // with scale 50 gives round(90.0) = 90. A missing level (-1) or a scale of zero or
                // less is skipped, which also avoids dividing by zero.
                int level = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", 100);
                if (level >= 0 && scale > 0) {
                    module.state.batteryLevel = Math.min(100, Math.round(level * 100.0F / scale));
                }
                int status = intent.getIntExtra("status", -1);
                // Statuses 2 and 5 are BatteryManager's charging and full values, so both count as
                // charging.
                module.state.charging = status == 2 || status == 5;
            }
        } catch (RuntimeException ignored) {
        }
        // Builds the network tracker. Every callback posts through one main-looper Handler, and
        // state changes reach this hooker through the same PostUpdate, which is shared with the
        // connection tracker below.
        WifiLevelFunction[] sources = new WifiLevelFunction[3];
        DeviceStatus state = module.state;
        PostUpdate update = new PostUpdate((byte) 7);
        update.target = this;
        NetworkState signals = new NetworkState();
        signals.context = applicationContext;
        signals.signalState = state;
        signals.stateListener = update;
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        signals.handler = handler;
        TrackerTask refreshTask = new TrackerTask();
        refreshTask.tracker = signals;
        signals.refreshCallback = refreshTask;
        signals.active = true;
        signals.networkType = "pending";
        signals.networkTypeState = new RadioTypeState();
        signals.technologySource = "pending";
        SignalIconDrawer levelCache = new SignalIconDrawer((byte) 16);
        levelCache.primary = new HashMap<>();
        signals.subscriptionStateStore = levelCache;
        signals.operatorName = ArrangeUtil.stateOf("");
        signals.statusLabel = "";
        signals.firstUpdate = true;
        signals.measurementWindow = new MeasurementWindow();
        signals.sampleFlags = new SampleFlags();
        // Levels start at -1 and wifiRssi at -127; these are the starting values before any
        // reading is taken.
        signals.cellLevel = -1;
        signals.retryBackoff = new RetryBackoff();
        WifiMeasurement wifiMeasurement = new WifiMeasurement();
        wifiMeasurement.level = -1;
        signals.wifiMeasurementState = wifiMeasurement;
        signals.wifiMeasuredLevel = -1;
        signals.wifiSource = "pending";
        signals.wifiRssi = -127;
        signals.levelProbe = "pending";
        signals.failureLog = new FailureLog();
        signals.nativeVmLevels = new HashMap<>();
        signals.nativeViewLevels = new HashMap<>();
        signals.viewResources = new HashMap<>();
        signals.mobileSource = "platform";
        DelayedTask retryRunnable = new DelayedTask((byte) 0);
        retryRunnable.owner = signals;
        signals.retryRunnable = retryRunnable;
        DelayedTask pollRunnable = new DelayedTask((byte) 1);
        pollRunnable.owner = signals;
        signals.measureRunnable = pollRunnable;
        signals.listenerRegistry = new ListenerRegistry(signals, handler, (byte) 1);
        signals.telephonyListener = new TelephonyListener(signals, (byte) 0);
        signals.subscriptionListener = new SubscriptionChangeListener(signals);
        // Level sources go into the chain in this order: the calculator found with true, then the
        // one found with false, then a TrackerTask bound to the tracker.
        sources[0] = signals.findLevelCalculator(true);
        sources[1] = signals.findLevelCalculator(false);
        TrackerTask fallbackSource = new TrackerTask();
        fallbackSource.tracker = signals;
        sources[2] = fallbackSource;
        SignalIconDrawer sourceChain = new SignalIconDrawer((byte) 1);
        sourceChain.secondary = "none";
        sourceChain.primary = sources;
        signals.wifiLevelSet = sourceChain;
        ConnectionTracker connection = new ConnectionTracker();
        connection.state = state;
        connection.callback = update;
        connection.tag = "pending";
        ContentResolver contentResolver = applicationContext.getContentResolver();
        connection.resolver = contentResolver;
        connection.observer = new ListenerRegistry(handler, connection);
        // Hidden APIs; whatever cannot be resolved stays null
        Method intForUserMethod = null;
        Method registerObserverMethod = null;
        Class[] observerTypes = new Class[4];
        observerTypes[0] = Uri.class;
        try {
            Class[] intForUserTypes = new Class[4];
            intForUserTypes[0] = ContentResolver.class;
            intForUserTypes[1] = String.class;
            intForUserTypes[2] = int.class;
            intForUserTypes[3] = int.class;
            intForUserMethod = Settings.System.class.getDeclaredMethod("getIntForUser", intForUserTypes);
            try {
                intForUserMethod.setAccessible(true);
                observerTypes[1] = boolean.class;
                observerTypes[2] = ContentObserver.class;
                observerTypes[3] = int.class;
                registerObserverMethod = ContentResolver.class.getMethod("registerContentObserver", observerTypes);
                registerObserverMethod.setAccessible(true);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        connection.intForUserMethod = intForUserMethod;
        connection.registerObserverMethod = registerObserverMethod;
        signals.performanceObserver = connection;
        TrackerTask watchedTask = new TrackerTask();
        watchedTask.tracker = signals;
        WifiTracker sourceWatcher = new WifiTracker();
        sourceWatcher.task = watchedTask;
        signals.wifiTracker = sourceWatcher;
        TrackerTask primaryTask = new TrackerTask();
        primaryTask.tracker = signals;
        TrackerTask secondaryTask = new TrackerTask();
        secondaryTask.tracker = signals;
        PollScheduler monitor = new PollScheduler();
        monitor.primary = primaryTask;
        monitor.secondary = secondaryTask;
        monitor.lastLevel = -1;
        PostUpdate monitorUpdate = new PostUpdate((byte) 3);
        monitorUpdate.target = monitor;
        monitor.updater = monitorUpdate;
        signals.pollScheduler = monitor;
        module.networks = signals;
        // When module.oem is set, the tracker is built but left inactive.
        if (module.oem != null) {
            signals.active = false;
        }
        // Applies power and performance values already cached on the module to the new trackers.
        Boolean pendingNativePower = module.pendingNativePower;
        if (pendingNativePower != null) {
            signals.onPowerSaveChanged(pendingNativePower);
        }
        Boolean pendingNativePerformance = module.pendingNativePerformance;
        if (pendingNativePerformance != null) {
            boolean performance = pendingNativePerformance;
            connection.pendingPerformance = pendingNativePerformance;
            connection.update(performance, true, "native-battery");
        }
        // Copies the cached native VM levels into the new tracker.
        for (Map.Entry<Integer, Integer> entry : module.nativeCache.entrySet()) {
            signals.setNativeVmLevel(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Integer, Integer> entry : module.nativeViewCache.entrySet()) {
            int viewId = entry.getKey();
            int level = entry.getValue();
            String resourceName = module.viewResourceNames.get(viewId);
            HashMap viewResources = signals.viewResources;
            // The map is cleared once it holds more than 8 entries, so it never exceeds 9. For
            // example, 9 entries are cleared and the put leaves 1.
            if (viewResources.size() > 8) {
                viewResources.clear();
            }
            viewResources.put(viewId, resourceName);
            signals.setNativeViewLevel(viewId, level);
        }
        // Runs last, after every tracker and cached level is in place.
        module.restoreStartupAppearance();
    }

    /**
     * Returns module.compatibility, or logs an error and returns null when it is unset.
     */
    public final Compatibility getCompatibility() {
        Compatibility compatibility = module.compatibility;
        if (compatibility != null) {
            return compatibility;
        }
        CoroutineLog.error("Required value was null.");
        return null;
    }

    /**
     * Only updateIslandChanged(boolean, boolean) is intercepted, and its handle goes onto
     * module.installed so a rollback can undo it. The other three methods are only deoptimized.
     * The two island fields and the intercepted method are stored on the module for later use.
     */
    public final void hookBatteryIsland(Class clazz) {
        ModuleMain module = this.module;
        module.batteryIsland = Logger.findField(clazz, "mIsAddBatteryIsland");
        module.storedBatteryIsland = Logger.findField(clazz, "mStoreIsAddBatteryIsland");
        Class[] showingTypes = new Class[3];
        Class[] expandTypes = new Class[1];
        Class[] changedTypes = new Class[2];
        Class<Boolean> booleanType = boolean.class;
        changedTypes[0] = booleanType;
        changedTypes[1] = booleanType;
        expandTypes[0] = booleanType;
        Method method = module.updateBatteryIsland = Logger.findMethod(clazz, "updateIslandChanged", changedTypes);
        ArrayList installed = module.installed;
        XposedInterface.HookBuilder builder = module.hook(method);
        MethodInterceptor interceptor = new MethodInterceptor((byte) 0);
        interceptor.owner = this;
        installed.add(builder.intercept(interceptor));
        Class[] styleTypes = new Class[1];
        styleTypes[0] = int.class;
        module.deoptimize(Logger.findMethod(clazz, "onBatteryStyleChanged", styleTypes));
        showingTypes[0] = booleanType;
        showingTypes[1] = booleanType;
        showingTypes[2] = booleanType;
        module.deoptimize(Logger.findMethod(clazz, "updateControlCenterExpandState", expandTypes));
        module.deoptimize(Logger.findMethod(clazz, "updateIslandShowing", showingTypes));
    }

    /**
     * Panel tracking is marked available only after the hook handle is recorded; if any earlier
     * step throws, the mark is never reached.
     */
    public final void hookShadeTracking(ClassLoader classLoader) {
        Class cls = Logger.findClass(classLoader, "com.android.systemui.shade.data.repository.ShadeRepositoryImpl");
        ModuleMain module = this.module;
        ArrayList installed = module.installed;
        Class[] paramTypes = new Class[1];
        paramTypes[0] = boolean.class;
        XposedInterface.HookBuilder builder = module.hook(Logger.findMethod(cls, "setLegacyShadeTracking", paramTypes));
        MethodInterceptor interceptor = new MethodInterceptor((byte) 1);
        interceptor.owner = this;
        installed.add(builder.intercept(interceptor));
        module.markPanelTrackingAvailable();
    }

    /**
     * Hooks onExpansionChanged(float) on the class named by `str`; the interceptor carries the
     * given enabled flag.
     */
    public final void hookExpansionChanged(ClassLoader clsLoader, String str, boolean enabled) {
        ModuleMain module = this.module;
        ArrayList installed = module.installed;
        Class cls = Logger.findClass(clsLoader, str);
        Class[] paramTypes = new Class[1];
        paramTypes[0] = float.class;
        XposedInterface.HookBuilder builder = module.hook(Logger.findMethod(cls, "onExpansionChanged", paramTypes));
        ColorInterceptor interceptor = new ColorInterceptor((byte) 0);
        interceptor.owner = this;
        interceptor.enabled = enabled;
        installed.add(builder.intercept(interceptor));
    }

    /**
     * The core status bar hooks run first, followed by 14 stages in the order listed. Each stage
     * pairs a scope and a capability with a flag and an install task.
     */
    public final void installHooks(ClassLoader classLoader) {
        ArrayList list = new ArrayList<>();
        StatusBarBatteryHooks coreHooks = new StatusBarBatteryHooks();
        coreHooks.state = this;
        coreHooks.classLoader = classLoader;
        list.add(coreHooks);
        StateSource[] stages = new StateSource[14];
        Capability batteryPower = Capability.BATTERY_POWER;
        BatteryIslandHookTask powerHook = new BatteryIslandHookTask((byte) 4);
        powerHook.hooker = this;
        stages[0] = UtilityHelpers.createDrawState(HookScope.POWER, batteryPower, false, powerHook);
        BatteryIslandHookTask performanceHook = new BatteryIslandHookTask((byte) 5);
        performanceHook.hooker = this;
        stages[1] = UtilityHelpers.createDrawState(HookScope.PERFORMANCE, batteryPower, true, performanceHook);
        Capability privacy = Capability.PRIVACY;
        BatteryIslandHookTask privacyHook = new BatteryIslandHookTask((byte) 6);
        privacyHook.hooker = this;
        stages[2] = UtilityHelpers.createDrawState(HookScope.PRIVACY, privacy, true, privacyHook);
        HookInstaller motionHook = new HookInstaller((byte) 1);
        motionHook.owner = this;
        motionHook.classLoader = classLoader;
        stages[3] = UtilityHelpers.createDrawState(HookScope.MOTION, Capability.MOTION, false, motionHook);
        HookInstaller alignmentHook = new HookInstaller((byte) 2);
        alignmentHook.owner = this;
        alignmentHook.classLoader = classLoader;
        stages[4] = UtilityHelpers.createDrawState(HookScope.ALIGNMENT, Capability.MOTION_ALIGNMENT, false, alignmentHook);
        Capability nativeSignal = Capability.NATIVE_SIGNAL;
        HookInstaller nativeSignalHook = new HookInstaller((byte) 3);
        nativeSignalHook.owner = this;
        nativeSignalHook.classLoader = classLoader;
        stages[5] = UtilityHelpers.createDrawState(HookScope.NATIVE_SIGNAL, nativeSignal, false, nativeSignalHook);
        HookInstaller signalResourcesHook = new HookInstaller((byte) 4);
        signalResourcesHook.owner = this;
        signalResourcesHook.classLoader = classLoader;
        stages[6] = UtilityHelpers.createDrawState(HookScope.SIGNAL_RESOURCES, nativeSignal, true, signalResourcesHook);
        HookInstaller signalSnapshotHook = new HookInstaller((byte) 5);
        signalSnapshotHook.owner = this;
        signalSnapshotHook.classLoader = classLoader;
        stages[7] = UtilityHelpers.createDrawState(HookScope.SIGNAL_SNAPSHOT, nativeSignal, false, signalSnapshotHook);
        BatteryIslandHookTask viewSignalHook = new BatteryIslandHookTask((byte) 7);
        viewSignalHook.hooker = this;
        stages[8] = UtilityHelpers.createDrawState(HookScope.VIEW_SIGNAL, nativeSignal, false, viewSignalHook);
        BatteryIslandHookTask handoffHook = new BatteryIslandHookTask((byte) 0);
        handoffHook.hooker = this;
        stages[9] = UtilityHelpers.createDrawState(HookScope.HANDOFF, Capability.HANDOFF, true, handoffHook);
        BatteryIslandHookTask chargingIslandHook = new BatteryIslandHookTask((byte) 1);
        chargingIslandHook.hooker = this;
        stages[10] = UtilityHelpers.createDrawState(HookScope.CHARGING_ISLAND, Capability.CHARGING_ISLAND, false, chargingIslandHook);
        HookInstaller keyguardHook = new HookInstaller((byte) 0);
        keyguardHook.owner = this;
        keyguardHook.classLoader = classLoader;
        stages[11] = UtilityHelpers.createDrawState(HookScope.KEYGUARD, Capability.KEYGUARD, false, keyguardHook);
        BatteryIslandHookTask homePrivacyHook = new BatteryIslandHookTask((byte) 2);
        homePrivacyHook.hooker = this;
        stages[12] = UtilityHelpers.createDrawState(HookScope.HOME_PRIVACY, privacy, false, homePrivacyHook);
        BatteryIslandHookTask deoptimizeHook = new BatteryIslandHookTask((byte) 3);
        deoptimizeHook.hooker = this;
        stages[13] = UtilityHelpers.createDrawState(HookScope.DEOPTIMIZE, Capability.CORE, true, deoptimizeHook);
        List stageList = Arrays.asList(stages);
        list.addAll(stageList);
        ModuleMain module = this.module;
        ErrorReporter errorReporter = new ErrorReporter();
        errorReporter.module = module;
        ComposeHolder tracker = this.tracker;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object element = list.get(i);
            i++;
            StateSource stage = (StateSource) element;
            // The scope is recorded before install, so it is logged even when install throws.
            ComposeHolder.recordEvent(tracker, stage.scope());
            // The size taken here lets a failed stage undo only the handles it added.
            int installedBefore = module.installed.size();
            try {
                stage.install();
            } catch (Throwable e) {
                try {
                    HookScope scope = stage.scope();
                    FailureLog failures = module.failures;
                    // A failing stage must report a non-null scope; otherwise an
                    // IllegalStateException is thrown from the handler in place of the original
                    // error.
                    if (scope == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    String scopeName = scope.name().toLowerCase(Locale.ROOT);
                    failures.record("hook", scopeName, e);
                    module.rollback(installedBefore);
                    errorReporter.report(stage.capability(), stage.scope(), e);
                    // Required stages abort the whole installation
                    if (stage.isRequired()) {
                        throw e;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }
        // Reached only when no required stage failed.
        ComposeHolder.recordEvent(tracker, HookScope.COMPLETE);
    }

    /**
     * Removes handles from the end until at most `size` remain, newest first. For example, with 7
     * installed and size 4, the handles at indexes 6, 5 and 4 are unhooked. Each handle is removed
     * before it is unhooked, so a null handle or a failed unhook is swallowed but still dropped
     * from the list. A size of zero or less empties the list.
     */
    public final void rollbackHooks(int size) {
        ModuleMain module = this.module;
        while (module.installed.size() > size) {
            try {
                ArrayList installed = module.installed;
                Object handle = installed.remove(installed.size() - 1);
                if (handle == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                ((XposedInterface.HookHandle) handle).unhook();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The cast to the type variable is erased at runtime, so the throwable is thrown as is,
     * without wrapping, and checked exceptions escape undeclared. The RuntimeException return type
     * exists only so callers can write `throw`; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
