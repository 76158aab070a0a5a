package com.elvetor.circular.hook.runtime;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.elvetor.circular.data.settings.ConfigProvider;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.AnimationHost;
import unnamed.AnimationStateMachine;
import unnamed.BatteryIslandHooker;
import unnamed.BatteryIslandHost;
import unnamed.BatteryTransferController;
import unnamed.Capability;
import unnamed.CapsuleLayoutUtils;
import unnamed.Compatibility;
import unnamed.ComposeHelpers;
import unnamed.ComposeHolder;
import unnamed.ContractChecker;
import unnamed.ControlCenterSettings;
import unnamed.OutlinePathGeometry;
import unnamed.DeviceStatus;
import unnamed.FailureLog;
import unnamed.FrameGate;
import unnamed.HookCallback;
import unnamed.HookSpec;
import unnamed.HookTarget;
import unnamed.Logger;
import unnamed.MapBundle;
import unnamed.MotionAlignmentHook;
import unnamed.MotionTrace;
import unnamed.MotionTracker;
import unnamed.NetworkSignalDrawable;
import unnamed.NetworkState;
import unnamed.OrientationTable;
import unnamed.RefreshTask;
import unnamed.RuntimeUtils;
import unnamed.SignalIconHook;
import unnamed.SignalLevelMap;
import unnamed.Status;
import unnamed.StatusBarHookInterceptor;
import unnamed.StatusBarHooks;
import unnamed.StatusIconController;
import unnamed.SyncCallback;
import unnamed.SystemStateReceiver;
import unnamed.UtilityHelpers;
import unnamed.ValueStore;
import unnamed.ViewTransferTracker;

/**
 * The LSPosed module. In System UI it checks the hook specs into a Compatibility, reads the
 * settings row of ConfigProvider, and installs the MIUI hooks (BatteryIslandHooker) or, on other
 * builds, the status bar hooks (StatusBarHooks). It holds the state that the hooks share.
 */
public final class ModuleMain extends XposedModule {
    public static final Logger Companion = new Logger();
    public static final String SYSTEM_UI = "com.android.systemui";
    /** The start-up cache's file in System UI's device-protected storage. */
    public static final String STARTUP_CACHE = "circular_startup";

    // Install state.
    public final ArrayList installed = new ArrayList();
    public final FailureLog failures = new FailureLog();
    public final HashSet<Class> deoptimizedListeners = new HashSet<>();
    public Compatibility compatibility;
    public ClassLoader classLoader;
    public BatteryIslandHooker hooker;
    public final SignalIconHook signalHook = new SignalIconHook();
    public StatusBarHooks oem;
    public MotionAlignmentHook alignment;
    public boolean panelTrackingAvailable;
    public boolean performanceHook;
    public boolean signalSnapshotHook;
    public boolean viewSignalHook;
    public String signalAdapter = "pending";
    public String signalCapture = "pending";
    public String vmCapture = "pending";
    public String fastChargeBadge = "pending";

    // Settings, read from ConfigProvider.
    public boolean configRegistered;
    public boolean apkOk;
    public int mode;
    public boolean keepMergedShade;
    public boolean stacked;
    public ControlCenterSettings session = ControlCenterSettings.defaults(false);
    public ControlCenterSettings control_ = ControlCenterSettings.defaults(true);
    public String technologyText = "";
    public ContentObserver configObserver;

    // Shared runtime state.
    public Context context;
    public final Handler main = new Handler(Looper.getMainLooper());
    public final DeviceStatus state = new DeviceStatus();
    public NetworkState networks;
    public Boolean pendingNativePower;
    public Boolean pendingNativePerformance;
    public float control;
    public float shade;
    public float morph;
    public boolean panelTracking;
    public boolean bypass;
    public final WeakHashMap<View, BatteryIslandHost> batteries = new WeakHashMap<>();
    public final WeakHashMap<View, BatteryIslandHost> containers = new WeakHashMap<>();
    public final WeakHashMap<View, BatteryIslandHost> keyguards = new WeakHashMap<>();
    public final WeakHashMap<View, BatteryIslandHost> visualCopies = new WeakHashMap<>();
    public final WeakHashMap<View, BatteryIslandHost> signals = new WeakHashMap<>();
    public final WeakHashMap<View, WeakReference<Object>> boundSignalModels = new WeakHashMap<>();
    public final WeakHashMap<View, Integer> nativeBatteryTints = new WeakHashMap<>();
    public final HashMap<Integer, String> attachOutcomes = new HashMap<>();
    public final HashMap<Integer, Integer> nativeCache = new HashMap<>();
    public final HashMap<Integer, String> nativeResourceNames = new HashMap<>();
    public final HashMap<Integer, Integer> nativeViewCache = new HashMap<>();
    public final HashMap<Integer, String> viewResourceNames = new HashMap<>();
    public final HashMap<Integer, String> signalResources = new HashMap<>();
    /** Signal icon levels: System UI's icon tables (setupSignalResources), then the icon names. */
    public SignalLevelMap signalPolicy = new SignalLevelMap(null, null);
    public final NetworkSignalDrawable capsule = new NetworkSignalDrawable();
    public final OrientationTable burnIn = new OrientationTable();
    public final Runnable burnInTask = this::advanceBurnIn;
    public final Runnable morphTask = this::advanceMorph;
    /** DUO's Wi-Fi glyph progress (currentDuoWifiProgress), and the redraw while it moves. */
    public final MotionTracker duoWifi = new MotionTracker();
    public final Runnable duoWifiFrame = () -> {
        for (BatteryIslandHost host : batteries.values()) {
            host.hostView.invalidate();
        }
        if (oem != null) {
            oem.scheduleUpdate();
        }
    };
    /** The AOD state of each battery view, from its AOD callbacks. */
    public final WeakHashMap<View, Boolean> aodViews = new WeakHashMap<>();
    public boolean burnInScheduled;
    public final FrameGate frameGate = new FrameGate();
    public final BatteryTransferController batteryTransfer = new BatteryTransferController();
    public final Runnable frameWork = () -> batteryTransfer.updateTransfer(SystemClock.uptimeMillis() * 1_000_000L);
    public final ViewTransferTracker drawingClips = new ViewTransferTracker();
    public final StatusIconController nativeStatusIconHold = new StatusIconController();
    public final MotionTrace lockMotionTrace = new MotionTrace();
    public final MotionTrace realLockTrace = new MotionTrace();
    public String lastAodSnapshot = "\u5c1a\u672a";
    public String lastLockSnapshot = "\u5c1a\u672a";
    public String lastLockTransforms = "\u5c1a\u672a";
    public String firstLockReturn = "\u5c1a\u672a";
    public String batteryTransferDiagnostic = "";
    public String lastReport = "";
    public long lastAodPaint;
    public long lastLockPaint;
    public int batteryShapeDrawMode = -1;
    public int batteryShapeOwnerMode = -1;
    public float anchorSampleX = Float.NaN;
    public float anchorRestX = Float.NaN;
    /** The host width at which anchorRestX was sampled. */
    public int anchorRestWidth;
    public long anchorSampleTime;
    public float anchorSpeed;

    // Members of the System UI classes, resolved at install.
    public Field level;
    public Field charging;
    public Field firstLevel;
    public Field batteryText;
    public Field statusState;
    public Field layoutFrom;
    public Field iconsField;
    public Field privacyField;
    public Field hideBatteryField;
    public Field spacingField;
    public Field bindingField;
    public Field ignoredSlots;
    public Field mobileSubId;
    public Field batteryIsland;
    public Field storedBatteryIsland;
    public Field homeBlock;
    public Field powerSaveField;
    public Field performanceField;
    public Field batteryLayoutListener;
    public Field imageResource;
    public Field toLockScreen;
    public Field vmSignalResource;
    public Field vmSignalContext;
    public Field vmSignalInteractor;
    public Field vmSignalSub;
    public Class keyguardType;
    public Method displayVisible;
    public Method displayBlocked;
    public Method displaySlot;
    public Method shouldBeVisible;
    public Method measuredDimension;
    public Method measureChild;
    public Method visibleState;
    public Method updateChargeAndText;
    public Method updateBatteryIsland;
    public Method vmShowName;
    public Method vmShowNameValue;

    public ModuleMain() {
        signalHook.module = this;
        nativeStatusIconHold.module = this;
        nativeStatusIconHold.handler = main;
        drawingClips.ancestors = new ArrayList();
        ComposeHolder clips = new ComposeHolder();
        clips.secondary = new IdentityHashMap();
        clips.tertiary = new IdentityHashMap();
        drawingClips.cache = clips;
        batteryTransfer.module = this;
        batteryTransfer.handler = main;
        AnimationHost clock = new AnimationHost((byte) 29);
        clock.delegate = (unnamed.Timestamped) SystemClock::uptimeMillis;
        batteryTransfer.batteryHost = new AnimationStateMachine(clock);
    }

    @Override
    public void onPackageLoaded(PackageLoadedParam param) {
        if (!SYSTEM_UI.equals(param.getPackageName())) {
            return;
        }
        ClassLoader loader = param.getClassLoader();
        classLoader = loader;
        compatibility = checkSpecs(loader);
        if (compatibility.isEnabled(Capability.CORE)) {
            BatteryIslandHooker hooker = new BatteryIslandHooker();
            hooker.module = this;
            ComposeHolder tracker = new ComposeHolder();
            tracker.tertiary = new ArrayList();
            hooker.tracker = tracker;
            this.hooker = hooker;
            try {
                hooker.installHooks(loader);
                log(4, "Circular", "hooks=miui " + compatibility.describe());
            } catch (Throwable t) {
                rollback(0);
                log(6, "Circular", "MIUI hooks failed; stock retained", t);
            }
            return;
        }
        installOem(loader);
    }

    /**
     * Verifies every group of hookSpecs; a group whose check fails makes its capability
     * unavailable. Builds whose animateFullAod takes one boolean pass the alternative keyguard
     * and aod tables instead.
     */
    public static Compatibility checkSpecs(ClassLoader loader) {
        Compatibility compatibility = new Compatibility();
        HookTarget target = new HookTarget(loader);
        LinkedHashMap<String, ArrayList<String>> groups = new LinkedHashMap<>();
        for (String spec : ComposeHelpers.hookSpecs) {
            groups.computeIfAbsent(new HookSpec(spec).group, g -> new ArrayList<>()).add(spec);
        }
        for (Map.Entry<String, ArrayList<String>> group : groups.entrySet()) {
            String failure = verify(target, group.getValue().toArray(new String[0]));
            if (failure != null) {
                compatibility.report(unnamed.LayoutHelper.findByName(group.getKey()), Status.UNAVAILABLE, "verify", failure);
            }
        }
        if (!compatibility.isEnabled(Capability.AOD) && verify(target, ComposeHelpers.aodHookSpecs) == null) {
            compatibility.report(Capability.AOD, Status.AVAILABLE, "verify", "aod alternative");
        }
        if (!compatibility.isEnabled(Capability.KEYGUARD) && verify(target, ComposeHelpers.keyguardHookSpecs) == null) {
            compatibility.report(Capability.KEYGUARD, Status.AVAILABLE, "verify", "keyguard alternative");
        }
        // The sub-groups carry their parent: events and aod gate the keyguard, the island field
        // gates the alignment.
        if (!compatibility.isEnabled(Capability.KEYGUARD_EVENTS) || !compatibility.isEnabled(Capability.AOD)) {
            compatibility.report(Capability.KEYGUARD, Status.UNAVAILABLE, "verify", "keyguard events");
        }
        if (!compatibility.isEnabled(Capability.ALIGNMENT_ISLAND)) {
            compatibility.report(Capability.MOTION_ALIGNMENT, Status.UNAVAILABLE, "verify", "alignment island");
        }
        return compatibility;
    }

    /** Null when every spec verifies, else the first failure. */
    private static String verify(HookTarget target, String[] specs) {
        try {
            ComposeHelpers.registerHookSpecs(target, specs);
            return null;
        } catch (Throwable t) {
            return t.toString();
        }
    }

    /**
     * The ColorOS, Samsung and AOSP path: StatusBarHooks on the battery view that the spec tables
     * find.
     */
    public final void installOem(ClassLoader loader) {
        ContractChecker checker = new ContractChecker(loader);
        if (!checker.supports(ComposeHelpers.statusBarHookSpecs)) {
            log(5, "Circular", "hooks=none " + compatibility.describe());
            return;
        }
        boolean oplus = checker.supports(ComposeHelpers.statBatteryHookSpecs);
        StatusBarHooks hooks = new StatusBarHooks();
        hooks.module = this;
        hooks.classLoader = loader;
        hooks.contractChecker = checker;
        hooks.deviceModel = Build.MANUFACTURER.toLowerCase(java.util.Locale.ROOT) + "-" + Build.MODEL.toLowerCase(java.util.Locale.ROOT);
        hooks.handler = main;
        hooks.hookHandles = installed;
        hooks.attachedViews = new IdentityHashMap();
        hooks.containerViews = new IdentityHashMap();
        hooks.viewAnchors = new WeakHashMap();
        hooks.knownViews = new WeakHashMap();
        hooks.viewStateMap = new WeakHashMap();
        hooks.sharedStateMap = new HashMap();
        hooks.lastLevels = new HashMap();
        hooks.iconUpdater = new OrientationTable();
        hooks.stateReceiver = new SystemStateReceiver(hooks, (byte) 1);
        RefreshTask deferred = new RefreshTask((byte) 0);
        deferred.hooks = hooks;
        hooks.deferredUpdate = deferred;
        RefreshTask delayed = new RefreshTask((byte) 1);
        delayed.hooks = hooks;
        hooks.delayedUpdate = delayed;
        hooks.holderRef = new WeakReference<>(null);
        try {
            hooks.statusBarClass = hooks.loadClass(oplus
                    ? "com.oplus.systemui.statusbar.pipeline.battery.ui.view.StatBatteryMeterView"
                    : "com.android.systemui.battery.BatteryMeterView");
            hooks.iconContainerClass = hooks.loadClass("com.android.systemui.statusbar.phone.StatusIconContainer");
            // A battery under the keyguard bar is an end host (keyguard states only); under the
            // status bar it shows in state 0.
            hooks.barViewClass = hooks.loadClass("com.android.systemui.statusbar.phone.KeyguardStatusBarView");
            hooks.containerClass = hooks.loadClass("com.android.systemui.statusbar.phone.PhoneStatusBarView");
            hooks.mobileViewClass = hooks.loadClass("com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView");
            hooks.fallbackViewClass = hooks.loadClass("com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView");
            hooks.altViewClass = hooks.fallbackViewClass;
            Class viewClass = hooks.loadClass("com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView");
            hooks.iconHolderField = Logger.findField(viewClass, "binding");
            hooks.isVisibleMethod = hooks.loadClass("com.android.systemui.statusbar.pipeline.shared.ui.binder.ModernStatusBarViewBinding").getMethod("getShouldIconBeVisible");
            hooks.setSlotStateMethod = Logger.findMethod(viewClass, "setVisibleState", int.class, boolean.class);
            hooks.networkTypeField = Logger.findField(hooks.mobileViewClass, "subId");
            Class stateClass = hooks.loadClass("com.android.systemui.statusbar.StatusBarStateControllerImpl");
            hooks.stateField = Logger.findField(stateClass, "mState");
            hooks.enabledField = Logger.findField(stateClass, "mIsDozing");
            if (oplus) {
                hooks.collapsedField = Logger.findField(hooks.statusBarClass, "hidden");
                hooks.dismissedField = Logger.findField(hooks.statusBarClass, "disable");
                hooks.viewHolderField = Logger.findField(hooks.statusBarClass, "batteryIcon");
                Class iconClass = hooks.loadClass("com.oplus.systemui.statusbar.pipeline.battery.ui.model.StatBatteryIcon");
                hooks.holderStateValueField = Logger.findField(iconClass, "tintColor");
                installed.add(hook(Logger.findMethod(hooks.statusBarClass, "setBatteryIcon", iconClass)).intercept(oemInterceptor(hooks, 6)));
            } else {
                hooks.stateValueField = Logger.findField(hooks.statusBarClass, "mTextColor");
                if (checker.supports(ComposeHelpers.batteryMeterHookSpecs)) {
                    hooks.dismissedField = Logger.findField(hooks.statusBarClass, "mIsOnAodBattery");
                }
            }
            ArrayList handles = installed;
            handles.add(hook(Logger.findMethod(stateClass, "setState", int.class, boolean.class)).intercept(oemInterceptor(hooks, 0)));
            handles.add(hook(Logger.findMethod(stateClass, "setDozeAmountInternal", float.class)).intercept(oemInterceptor(hooks, 0)));
            handles.add(hook(Logger.findMethod(hooks.statusBarClass, "dispatchDraw", Canvas.class)).intercept(oemInterceptor(hooks, 1)));
            handles.add(hook(Logger.findMethod(hooks.iconContainerClass, "onMeasure", int.class, int.class)).intercept(oemInterceptor(hooks, 2)));
            handles.add(hook(Logger.findMethod(hooks.statusBarClass, "onDetachedFromWindow")).intercept(oemInterceptor(hooks, 3)));
            handles.add(hook(Logger.findMethod(hooks.statusBarClass, "onMeasure", int.class, int.class)).intercept(oemInterceptor(hooks, 4)));
            handles.add(hook(Logger.findMethod(viewClass, "isIconVisible")).intercept(oemInterceptor(hooks, 5)));
            hooks.enabled = true;
        } catch (Throwable t) {
            rollback(0);
            log(6, "Circular", "OEM hooks failed; stock retained", t);
            return;
        }
        oem = hooks;
        hooks.hookStatusBar(oplus);
        hooks.hookMobileIcons();
        if (hooks.mobileHooked) {
            // The painters read each mobile view's level through its view model's icon flow.
            hooks.holderRefs = new WeakHashMap();
            hooks.innerGetter = hooks.iconGetter;
            hooks.innerClass = hooks.stateFlowClass;
            hooks.resolveGetter = hooks.stateFlowGetValue;
            hooks.wrapperField = hooks.commonImplField;
            hooks.interactorGetter = hooks.signalLevelIconMethod;
            hooks.stateClass = hooks.cellularModelClass;
            hooks.countField = hooks.levelField;
            hooks.maxField = hooks.numberOfLevelsField;
            hooks.visibleField = hooks.showSignalField;
            hooks.activeField = hooks.isInServiceField;
        }
        log(4, "Circular", "hooks=" + (oplus ? "oplus" : "aosp") + " statusBar=" + hooks.statusBarHooked + " mobile=" + hooks.mobileHooked);
    }

    private static StatusBarHookInterceptor oemInterceptor(StatusBarHooks hooks, int kind) {
        StatusBarHookInterceptor interceptor = new StatusBarHookInterceptor((byte) kind);
        interceptor.hooks = hooks;
        return interceptor;
    }

    /** Removes installed hooks from the end until size are left. */
    public final void rollback(int size) {
        while (installed.size() > size) {
            Object handle = installed.remove(installed.size() - 1);
            try {
                ((XposedInterface.HookHandle) handle).unhook();
            } catch (Throwable ignored) {
            }
        }
    }

    // ---- settings ----

    /**
     * Reads the settings row. The first successful read registers an observer on the row, so
     * later changes reload it. A missing provider leaves apkOk false and the stored settings.
     */
    public final void loadConfig() {
        Context context = this.context;
        if (context == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(ConfigProvider.settingsUri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                apkOk = false;
                return;
            }
            AnimationHost row = new AnimationHost(cursor);
            applyConfig(row);
            saveStartupCache(row);
            apkOk = true;
        } catch (RuntimeException e) {
            apkOk = false;
            failures.record("config", "query", e);
            return;
        }
        if (!configRegistered) {
            ContentObserver observer = new ContentObserver(main) {
                @Override
                public void onChange(boolean selfChange) {
                    loadConfig();
                }
            };
            try {
                resolver.registerContentObserver(ConfigProvider.settingsUri, false, observer);
                configObserver = observer;
                configRegistered = true;
            } catch (RuntimeException e) {
                failures.record("config", "observe", e);
            }
        }
        if (networks != null) {
            networks.setTechnologyText(technologyText);
            if (mode > 0) {
                networks.resume();
            }
        }
        if (oem != null) {
            oem.scheduleUpdate();
        }
        for (BatteryIslandHost host : batteries.values()) {
            host.refresh();
            host.requestLayouts();
        }
    }

    /** Takes the settings of a row: the provider's, or the start-up cache's. */
    private void applyConfig(ValueStore row) {
        mode = row.getInt("mode", 0);
        keepMergedShade = row.getBoolean("keep_merged_shade", false);
        stacked = RuntimeUtils.isShadeStacked(row.getBoolean("stacked_shade", true), keepMergedShade, mode, state);
        session = ControlCenterSettings.read(row, false);
        control_ = ControlCenterSettings.read(row, true);
        technologyText = row.getString("technology_text");
    }

    /** System UI's own store of the start-up cache: the last settings row and the SIM slots. */
    private SharedPreferences startupCache() {
        return context.createDeviceProtectedStorageContext().getSharedPreferences(STARTUP_CACHE, Context.MODE_PRIVATE);
    }

    /** Keeps the row read and the SIM slots known for the next start. */
    private void saveStartupCache(AnimationHost row) {
        LinkedHashMap<String, Object> cache = CapsuleLayoutUtils.loadCacheMap(row, true);
        if (cache == null) {
            return;
        }
        cache.putAll(CapsuleLayoutUtils.toCacheMap(state));
        SharedPreferences.Editor editor = startupCache().edit().clear();
        for (Map.Entry<String, Object> entry : cache.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else {
                editor.putString(entry.getKey(), (String) value);
            }
        }
        editor.apply();
    }

    public final ControlCenterSettings sessionSettings() {
        return session;
    }

    public final ControlCenterSettings controlCenterSettings() {
        return control_;
    }

    /** The shared capsule painter, set up for a surface's settings. */
    public final NetworkSignalDrawable capsuleRuler(ControlCenterSettings settings) {
        settings.applyTo(capsule, currentDuoWifiProgress());
        return capsule;
    }

    /** The ring of the battery transfer: the session capsule's arc for the state. */
    public final OutlinePathGeometry transferRingGeometry(DeviceStatus state) {
        NetworkSignalDrawable ruler = capsuleRuler(session);
        ruler.updateFromState(state);
        return ruler.primaryArc;
    }

    /** The stacked shade layout: on in settings, unless keep_merged_shade keeps it merged, and in style 2. */
    public final boolean stackedOn() {
        return stacked && mode == 2;
    }

    public final boolean has(Capability capability) {
        Compatibility compatibility = this.compatibility;
        return compatibility != null && compatibility.isEnabled(capability);
    }

    public final void ensureContext(Context context) {
        if (this.context == null && hooker != null) {
            hooker.initialize(context);
            loadConfig();
        }
    }

    public final SignalIconHook signalHooks() {
        return signalHook;
    }

    public final void scanSignal(View view, int depth) {
        signalHook.scanSignal(view, depth);
    }

    public final void deoptimizeListener(Class cls) {
        hooker.deoptimizeLayoutListener(cls);
    }

    public final void markPanelTrackingAvailable() {
        panelTrackingAvailable = true;
    }

    /** True while no shade drag is in progress; always true without the tracking hook. */
    public final boolean panelGestureReleased() {
        return !panelTrackingAvailable || !panelTracking;
    }

    // ---- install steps called by the stages ----

    public final void hookKeyguard(ClassLoader loader, Class batteryClass) {
        Class type = Logger.findClass(loader, "com.android.systemui.statusbar.phone.MiuiKeyguardStatusBarView");
        toLockScreen = Logger.findField(type, "mToLockScreen");
        keyguardType = type;
        installed.add(hook(Logger.findMethod(type, "onFinishInflate")).intercept(signalCallback(4)));
        installed.add(hook(Logger.findMethod(Logger.findClass(loader, "com.android.systemui.statusbar.phone.KeyguardStatusBarView"), "setVisibility", int.class)).intercept(signalCallback(4)));
        installed.add(hook(Logger.findMethod(type, "initCallback", String.class)).intercept(signalCallback(4)));
        installed.add(hook(Logger.findMethod(batteryClass, "setIsAodAnimate", boolean.class)).intercept(signalCallback(5)));
        installed.add(hook(Logger.findMethod(batteryClass, "toggleAodMode", boolean.class)).intercept(signalCallback(5)));
        // animateFullAod as the build declares it: (ZZ)V in the hook specs, (Z)V in the
        // alternative keyguard and aod tables.
        Class inject = Logger.findClass(loader, "com.android.systemui.statusbar.phone.KeyguardStatusBarViewControllerInject");
        Method fullAod;
        try {
            fullAod = inject.getDeclaredMethod("animateFullAod", boolean.class, boolean.class);
        } catch (NoSuchMethodException e) {
            fullAod = Logger.findMethod(inject, "animateFullAod", boolean.class);
        }
        HookCallback aod = signalCallback(5);
        aod.field = Logger.findField(inject, "keyguardStatusBarView");
        installed.add(hook(fullAod).intercept(aod));
    }

    public final void hookAlignment(ClassLoader loader) {
        Class cls = Logger.findClass(loader, "com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController");
        MotionAlignmentHook alignment = new MotionAlignmentHook();
        alignment.module = this;
        alignment.layoutMethod = Logger.findMethod(cls, "updateLocation");
        alignment.keyField = Logger.findField(cls, "realSystemIcons");
        alignment.stateField = Logger.findField(cls, "batteryWidthDiff");
        alignment.syncFlagField = Logger.findField(cls, "isAddBatteryIsland");
        alignment.rootField = Logger.findField(cls, "controlCenterCallback");
        alignment.globalMatrix = new android.graphics.Matrix();
        alignment.invertedMatrix = new android.graphics.Matrix();
        alignment.pointBuffer = new float[2];
        alignment.vectorBuffer = new float[2];
        alignment.locationBuffer = new int[2];
        alignment.parentLocationBuffer = new int[2];
        alignment.lastTrace = "";
        alignment.traceLog = new MotionTrace();
        SyncCallback callback = new SyncCallback();
        callback.owner = alignment;
        alignment.callback = callback;
        HookCallback interceptor = new HookCallback((byte) 0);
        interceptor.owner = alignment;
        installed.add(hook(alignment.layoutMethod).intercept(interceptor));
        alignment.installed = true;
        this.alignment = alignment;
    }

    public final void hookNativeSignal(ClassLoader loader) {
        signalHook.resolveSignalModel(loader);
        Class cls = Logger.findClass(loader, "com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.MiuiMobileIconVMImpl$signalIconId$1$1");
        HookCallback callback = signalCallback(1);
        callback.field = Logger.findField(cls, "this$0");
        installed.add(hook(Logger.findMethod(cls, "invokeSuspend", Object.class)).intercept(callback));
    }

    public final void setupSignalResources(ClassLoader loader) {
        signalPolicy = new SignalLevelMap(signalIcons(loader, ""), signalIcons(loader, "_fully"));
        imageResource = Logger.findField(ImageView.class, "mResource");
        installed.add(hook(Logger.findMethod(ImageView.class, "setImageResource", int.class)).intercept(signalCallback(2)));
    }

    public final void hookSignalSnapshot(ClassLoader loader) {
        signalHook.hookNativeTechnology(loader);
        if (!signalHook.nativeTechnologyHooked) {
            throw new NoSuchMethodError("updateMobileTypeLayoutParams");
        }
    }

    public final void hookViewSignal() {
        Class cls = Logger.findClass(classLoader, "com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView");
        installed.add(hook(Logger.findMethod(cls, "onAttachedToWindow")).intercept(signalCallback(6)));
    }

    /**
     * The ids of System UI's signal icons stat_sys_signal_0 to 4 with a suffix, from its R class;
     * a build without them gives no table, and the icons' names decide.
     */
    private static int[] signalIcons(ClassLoader loader, String suffix) {
        int[] ids = new int[5];
        try {
            Class drawables = loader.loadClass("com.android.systemui.R$drawable");
            for (int level = 0; level < 5; level++) {
                ids[level] = drawables.getField("stat_sys_signal_" + level + suffix).getInt(null);
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return ids;
    }

    private HookCallback signalCallback(int kind) {
        HookCallback callback = new HookCallback((byte) kind);
        callback.owner = signalHook;
        return callback;
    }

    // ---- battery hosts ----

    /** The battery host whose view, container or signal row holds the view, if any. */
    public final BatteryIslandHost owner(View view) {
        for (View current = view; current != null; ) {
            BatteryIslandHost host = batteries.get(current);
            if (host == null) {
                host = containers.get(current);
            }
            if (host == null) {
                host = signals.get(current);
            }
            if (host != null) {
                return host;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /** The first attached, live host of a role: 0 status bar, 1 keyguard, 5 and 6 control center. */
    public final BatteryIslandHost transferHost(int role) {
        for (BatteryIslandHost host : batteries.values()) {
            if (host.hostType == role && !host.detached && host.hostView.isAttachedToWindow()) {
                return host;
            }
        }
        return null;
    }

    public final boolean transferHostAttached(int role) {
        return transferHost(role) != null;
    }

    /** Attached and drawing the module's battery, while the battery can transfer between hosts. */
    public final boolean transferHostAvailable(int role) {
        BatteryIslandHost host = transferHost(role);
        return host != null && host.drawing && host.merged && !host.ambient && batteryTransfer.transferEnabled;
    }

    public final BatteryIslandHost preferredAttachedControlCenterHost() {
        BatteryIslandHost host = transferHost(6);
        return host != null ? host : transferHost(5);
    }

    /** The host that paints the battery shape: the control center while it opens, else role 0. */
    public final BatteryIslandHost preferredBatteryPaintHost() {
        BatteryIslandHost controlHost = preferredAttachedControlCenterHost();
        if (controlHost != null && control > 0.0001F && controlHost.drawing) {
            return controlHost;
        }
        BatteryIslandHost host = transferHost(0);
        return host != null && host.drawing ? host : null;
    }

    public final boolean transferScreenInteractive() {
        Context context = this.context;
        if (context == null) {
            return true;
        }
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power == null || power.isInteractive();
    }

    public final boolean transferKeyguardVisible() {
        for (BatteryIslandHost host : keyguards.values()) {
            if (!host.detached && host.hostView.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** The status bar host shows the privacy dot instead of the battery. */
    public final boolean transferPrivacyBlocked() {
        BatteryIslandHost host = transferHost(0);
        if (host == null || privacyField == null) {
            return false;
        }
        String privacy = host.privacyMode;
        return "START_SHOW_PRIVACY".equals(privacy) || "COMPLETE_SHOW_PRIVACY".equals(privacy);
    }

    public final AnimationStateMachine batteryTransferState() {
        return batteryTransfer.batteryHost;
    }

    public final void markBatteryShapeDraw(int role) {
        batteryShapeDrawMode = role;
    }

    public final void markBatteryShapeOwner(int role) {
        batteryShapeOwnerMode = role;
    }

    public final void recordBatteryTransferDiagnostic() {
        AnimationStateMachine machine = batteryTransferState();
        batteryTransferDiagnostic = Logger.formatTimestamp(System.currentTimeMillis()) + " phase=" + machine.phase
                + " control=" + control + " morph=" + morph + " draw=" + batteryShapeDrawMode + " owner=" + batteryShapeOwnerMode;
        log(3, "Circular", "transfer " + batteryTransferDiagnostic);
    }

    public final void refreshBatteryTransferMotion() {
        batteryTransfer.updateTransfer(SystemClock.uptimeMillis() * 1_000_000L);
        batteryTransfer.invalidateBatteries();
    }

    /**
     * Moves the morph value a step toward the larger panel level, then once a frame until it
     * arrives; the hosts redraw with each step.
     */
    public final void advanceMorph() {
        float target = UtilityHelpers.clamp01(Math.max(control, shade));
        float next = morph + (target - morph) * 0.35F;
        morph = Math.abs(target - next) < 0.002F ? target : next;
        main.removeCallbacks(morphTask);
        if (morph != target) {
            main.postDelayed(morphTask, 16L);
        }
        for (BatteryIslandHost host : batteries.values()) {
            host.hostView.invalidate();
        }
    }

    public final float morphValue() {
        return morph;
    }

    /**
     * Progress of DUO's Wi-Fi glyph: 1 while Wi-Fi is connected, 0 (the network label) while not,
     * moving over 260 ms once a draw sees the change; the hosts redraw until it arrives.
     */
    public final float currentDuoWifiProgress() {
        long now = SystemClock.uptimeMillis();
        duoWifi.update(now, state.isWifiReady());
        if (now - duoWifi.startTime < MotionTracker.DURATION) {
            main.removeCallbacks(duoWifiFrame);
            main.postDelayed(duoWifiFrame, 16L);
        }
        return duoWifi.valueAt(now);
    }

    public final void refreshNativeTechnologyForExpansion() {
        if (control > 0.0001F && has(Capability.NATIVE_SIGNAL) && classLoader != null) {
            signalHook.hookNativeTechnology(classLoader);
        }
    }

    /** Puts the closed-panel copies back once both panels are closed. */
    public final void releaseClosedAnchors() {
        if (control > 0.0001F || shade > 0.0001F) {
            return;
        }
        for (View copy : visualCopies.keySet()) {
            copy.setTranslationX(0.0F);
            copy.setTranslationY(0.0F);
        }
    }

    public final void resetAnchorSample() {
        anchorSampleX = Float.NaN;
        anchorRestX = Float.NaN;
        anchorSampleTime = 0L;
        anchorSpeed = 0.0F;
    }

    /** Samples the host's screen x: the rest position at first, then the speed per millisecond. */
    public final void sampleRowAlign(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = location[0];
        long now = SystemClock.uptimeMillis();
        // A new rest at the first sample, and when the host's width changes: the layout switched.
        if (Float.isNaN(anchorRestX) || view.getWidth() != anchorRestWidth) {
            anchorRestX = x;
            anchorRestWidth = view.getWidth();
            anchorSpeed = 0.0F;
        } else if (now > anchorSampleTime) {
            anchorSpeed = (x - anchorSampleX) / (now - anchorSampleTime);
        }
        anchorSampleX = x;
        anchorSampleTime = now;
    }

    /** How far the control center host has moved from its rest position. */
    public final float rowAlignHostShift() {
        return Float.isNaN(anchorRestX) ? 0.0F : anchorSampleX - anchorRestX;
    }

    /** The host's movement over one 16 ms frame. */
    public final float rowAlignSpeedShift() {
        return anchorSpeed * 16.0F;
    }

    /** Screen x of the view's leading edge: left in LTR, right in RTL. */
    public final float globalEdge(View view, boolean rtl) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0] + (rtl ? view.getWidth() : 0) + view.getTranslationX();
    }

    /** Screen x of the host's icon slot trailing edge. */
    public final float slotEdge(BatteryIslandHost host, boolean rtl) {
        return globalEdge(host.iconContainer, !rtl);
    }

    /** Bright unless the keyguard anchor shows while the battery view is in AOD. */
    public final boolean isBrightKeyguard(View anchor, View view) {
        return !anchor.isShown() || !Boolean.TRUE.equals(aodViews.get(view));
    }

    public final void synchronizeAlignment(BatteryIslandHost host) {
        MotionAlignmentHook alignment = this.alignment;
        if (alignment != null && host.hostType == 6 && control > 0.0001F) {
            alignment.callback.run();
        }
    }

    /** Starts the minute steps of the burn-in table while any host draws. */
    public final void scheduleBurnIn() {
        boolean drawing = false;
        for (BatteryIslandHost host : batteries.values()) {
            drawing |= host.drawing && !host.detached;
        }
        if (drawing && !burnInScheduled) {
            burnInScheduled = true;
            main.postDelayed(burnInTask, 60000L);
        } else if (!drawing && burnInScheduled) {
            burnInScheduled = false;
            main.removeCallbacks(burnInTask);
        }
    }

    public final void advanceBurnIn() {
        burnInScheduled = false;
        burnIn.update(SystemClock.elapsedRealtime(), false);
        for (BatteryIslandHost host : batteries.values()) {
            host.hostView.invalidate();
        }
        scheduleBurnIn();
    }

    /**
     * Before the provider is read, the hosts draw with the settings and SIM slots that the last
     * start cached, if any.
     */
    public final void restoreStartupAppearance() {
        Map<String, ?> cache = startupCache().getAll();
        MapBundle row = CapsuleLayoutUtils.parseCacheOptions(cache);
        if (row != null) {
            applyConfig(row);
            CapsuleLayoutUtils.readSlotState(cache, state);
        }
        for (BatteryIslandHost host : batteries.values()) {
            host.refresh();
            host.hostView.invalidate();
        }
    }

    public final void setFastChargeBadgeStatus(String status) {
        fastChargeBadge = status;
    }

    /** The SIM line shown in the stacked layout: its network type, or null without service. */
    public final String stackedLabel(DeviceStatus state) {
        return stackedLabel(state, true);
    }

    public final String stackedLabel(DeviceStatus state, boolean first) {
        boolean inService = first ? state.firstInService() : state.secondInService();
        return inService ? state.networkLabel() : null;
    }

    /**
     * Logs one line of the module state when it changed, or always when forced.
     */
    public final void report(boolean force) {
        String text = "mode=" + mode + " apk=" + apkOk + " config=" + configRegistered
                + " batteries=" + batteries.size() + " keyguards=" + keyguards.size()
                + " compat=" + (compatibility == null ? "none" : compatibility.describe())
                + " signal=" + signalCapture + " vm=" + vmCapture + " adapter=" + signalAdapter
                + " badge=" + fastChargeBadge;
        if (force || !text.equals(lastReport)) {
            lastReport = text;
            log(4, "Circular", text);
        }
    }

    // ---- the OEM path's settings and state ----

    public final DeviceStatus oemState() {
        return state;
    }

    public final boolean oemEnabled() {
        return apkOk && mode != 0;
    }

    public final boolean oemReady() {
        return apkOk && state.batteryLevel >= 0;
    }

    public final boolean oemColoured() {
        return session.colour;
    }

    public final boolean oemLockscreen() {
        return session.lockscreen;
    }

    public final boolean oemKeepMergedShade() {
        return keepMergedShade;
    }

    /** Indicator size in dp. */
    public final int oemSize() {
        return session.size;
    }

    public final int oemWeight() {
        return session.weight;
    }

    public final void oemPainter(NetworkSignalDrawable painter) {
        session.applyTo(painter, currentDuoWifiProgress());
    }

    /**
     * The OEM path runs the network tracker as well (Wi-Fi, the bound SIM): it starts inactive, as
     * oem is set, and the settings resume it.
     */
    public final void oemContext(Context context) {
        if (this.context == null) {
            BatteryIslandHooker hooker = new BatteryIslandHooker();
            hooker.module = this;
            hooker.initialize(context);
            loadConfig();
        }
    }

    public final void oemHostsChanged() {
        report(false);
    }

    /**
     * A mobile view's level from the OEM view model, by subscription id; -1 is no service. Once
     * the tracker runs it is that subscription's native level; before, the first one seen is the
     * bound SIM, any other the second SIM.
     */
    public final void oemSignal(int slot, int level) {
        // With the tracker running, the view model's level is the subscription's native level.
        nativeCache.put(slot, level);
        if (networks != null) {
            networks.setNativeVmLevel(slot, level);
            return;
        }
        DeviceStatus state = this.state;
        if (state.networkLevel < 0 || state.networkLevel == slot) {
            state.networkLevel = slot;
            state.hasSim = true;
            state.boundSimRegistered = true;
            state.boundSimInService = level >= 0;
            state.boundSimLevel = level;
        } else {
            state.dualSimType = slot;
            state.dualSim = true;
            state.otherSimRegistered = true;
            state.otherSimInService = level >= 0;
            state.otherSimLevel = level;
        }
        if (oem != null) {
            oem.scheduleUpdate();
        }
    }
}
