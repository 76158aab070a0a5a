/*
 * Sets up the main screen: onCreate builds a ThemeSettings controller from two SharedPreferences
 * stores and the saved Bundle, normalizes the stored layout style and size, then installs a
 * ComposeView whose content reaches Content. The settings field stays null until the end of
 * onCreate. Lifecycle callbacks therefore check it before calling getSettings, which throws when
 * it is unset. onResume reruns the scene update task and any pending panel refresh, while onStop
 * and onDestroy cancel work posted on the controller's main-thread Handler. The constructor wires
 * the ComponentActivity registries and listener lists before any lifecycle callback runs.
 */
package com.elvetor.circular.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import com.elvetor.circular.data.settings.ConfigProvider;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.AbsentMarker;
import unnamed.ActivityLifecycleObserver;
import unnamed.AnimationStateMachine;
import unnamed.BatteryIndicatorUtils;
import unnamed.ComponentActivity;
import unnamed.ComponentHolder;
import unnamed.ComposableBlock;
import unnamed.ComposableLambdas;
import unnamed.ComposeView;
import unnamed.Composer;
import unnamed.ConfigListener;
import unnamed.ConfigWatcher;
import unnamed.ContentLambda;
import unnamed.ContextAwareHelper;
import unnamed.ContextHolder;
import unnamed.Defaults;
import unnamed.DelayedRunnable;
import unnamed.DeviceStatus;
import unnamed.EmptyState;
import unnamed.EntryFactory;
import unnamed.ErrorUtils;
import unnamed.FullyDrawnReporter;
import unnamed.HookBuilder;
import unnamed.HostBinding;
import unnamed.AnimationHost;
import unnamed.IntState;
import unnamed.LayerUtils;
import unnamed.LazyValue;
import unnamed.LifecycleAdapter;
import unnamed.LifecycleOwnerTag;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.ListenerMap;
import unnamed.MathUtil;
import unnamed.MutableFloatState;
import unnamed.NavigationItems;
import unnamed.PaletteStyle;
import unnamed.PanelController;
import unnamed.PanelStyle;
import unnamed.PostUpdate;
import unnamed.PreferenceHelper;
import unnamed.PrefsHolder;
import unnamed.PreviewMotion;
import unnamed.LayoutUtilsKt;
import unnamed.RecomposeScope;
import unnamed.RegistryLock;
import unnamed.ResultRegistryProvider;
import unnamed.RootRestarter;
import unnamed.SavedStateHandlesHolder;
import unnamed.SavedStateRegistryTag;
import unnamed.ParsedScene;
import unnamed.MapBundle;
import unnamed.SettingsAdapter;
import unnamed.SettingsBinder;
import unnamed.SettingsComparator;
import unnamed.ThemeSettings;
import unnamed.LayoutHelper;
import unnamed.SpecVersion;
import unnamed.StateHolder;
import unnamed.StateRegistry;
import unnamed.Style;
import unnamed.ThemeConfig;
import unnamed.ThemeMode;
import unnamed.ThemeState;
import unnamed.UiHelpers;
import unnamed.UpdateScopeBlock;
import unnamed.UtilityHelpers;
import unnamed.ViewModelStoreTag;

public final class MainActivity extends ComponentActivity {
    public static final int STABLE = 0;
    /**
     * Assigned only at the end of onCreate, after every part of the controller is wired, so code
     * that sees it non-null sees a complete controller.
     */
    public ThemeSettings settings;

    /**
     * Skippable composable entry point that hands the controller, NavigationItems.items and a
     * remembered content lambda to UtilityHelpers.navigationHost. It is reached through the
     * ComposableBlock built in onCreate, and the UpdateScopeBlock set at the end lets the runtime
     * call it again for this activity.
     */
    public final void Content(Composer composer, final int changedFlags) {
        composer.startRestartGroup(121347090);
        // Bit 4 marks this activity as changed and bit 2 as unchanged. For example, changedFlags 0
        // with no change gives dirty 2, so (dirty & 3) != 2 is false and the composer may skip the
        // body.
        int dirty = changedFlags | (composer.changed(this) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final ThemeSettings controller = this.getSettings();
            ContentLambda content = new ContentLambda((byte) 0);
            content.activity = this;
            // The fence orders the write of the activity field before the lambda object is handed
            // to other code; the same pattern follows each field set on a freshly built helper
            // below.
            VarHandle.storeStoreFence();
            UtilityHelpers.navigationHost(controller, NavigationItems.items, ComposableLambdas.rememberLambda(-1595198337, content, composer), composer, 440);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            UpdateScopeBlock updateBlock = new UpdateScopeBlock((byte) 0);
            updateBlock.activity = this;
            VarHandle.storeStoreFence();
            scope.updateBlock = updateBlock;
        }
    }

    /**
     * When the field is unset, SettingsComparator.throwUninitialized is called with the field
     * name, and the throw null after it keeps the method from returning null.
     */
    public final ThemeSettings getSettings() {
        ThemeSettings settings = this.settings;
        if (settings == null) {
            SettingsComparator.throwUninitialized("settings");
            throw null;
        }
        return settings;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in a local variable and published to the field only at the end, so an exception
        // partway through leaves the activity with no controller.
        ThemeSettings settings = new ThemeSettings();
        Context context = MainActivity.this.getApplicationContext();
        settings.context = context;
        LayoutHelper settingsStore = ConfigProvider.settingsStore;
        context.getClass();
        // This main store is shared by prefsWriter, by sizeProvider and by most keys read below.
        // The separate "app_theme" store holds only the theme configuration.
        SharedPreferences sharedPreferences1 = settingsStore.getPrefs(context);
        settings.prefs = sharedPreferences1;
        PrefsHolder prefsHolder = new PrefsHolder();
        prefsHolder.preferences = sharedPreferences1;
        settings.prefsWriter = prefsHolder;
        // The adapter's target must stay a PrefsHolder, because the size check further down casts
        // target back to PrefsHolder to reach its preferences.
        SettingsAdapter settingsAdapter = new SettingsAdapter((byte) 14);
        settingsAdapter.target = prefsHolder;
        VarHandle.storeStoreFence();
        settings.sizeProvider = settingsAdapter;
        Looper looper = Looper.getMainLooper();
        // Every task below is posted to or removed from this main-looper handler, and onDestroy
        // clears whatever is still queued on it.
        settings.handler = new Handler(looper);
        SettingsBinder stateHolder = new SettingsBinder((byte) 0);
        stateHolder.controller = settings;
        VarHandle.storeStoreFence();
        SettingsBinder settingsBinder = new SettingsBinder((byte) 1);
        settingsBinder.controller = settings;
        VarHandle.storeStoreFence();
        // PanelController's DelayedRunnable targets the controller itself. onDestroy removes it
        // from the handler only while scheduled is set.
        PanelController panelController = new PanelController();
        panelController.stateHolder = stateHolder;
        panelController.binder = settingsBinder;
        DelayedRunnable delayedRunnable = new DelayedRunnable((byte) 12);
        delayedRunnable.target = panelController;
        VarHandle.storeStoreFence();
        panelController.refreshTask = delayedRunnable;
        VarHandle.storeStoreFence();
        settings.pendingWork = panelController;
        // Starting with needsRefresh set makes the first onResume run a panel refresh.
        settings.needsRefresh = true;
        settings.activeState = UtilityHelpers.stateOf(Boolean.valueOf(false));
        settings.opacityOverride = new IntState(0);
        settings.opacityDefault = new IntState(0);
        // The restored page is clamped to 0..3: a saved 7 becomes 3, a missing key reads 0, and a
        // fresh start with no Bundle uses 0.
        int pagerPage1 = savedInstanceState != null ? MathUtil.clamp(savedInstanceState.getInt("page", 0), 0, 3) : 0;
        settings.pageState = new IntState(pagerPage1);
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_theme", 0);
        settings.modePrefs = sharedPreferences;
        Set themeKeys = ThemeConfig.keys;
        sharedPreferences.getClass();
        ThemeMode mode = ThemeMode.SYSTEM;
        PaletteStyle style = PaletteStyle.TonalSpot;
        SpecVersion spec = SpecVersion.Spec2025;
        // Fallbacks used when the "app_theme" store lacks a key: system mode, amoled and custom
        // color off, dynamic color on, TonalSpot palette and Spec2025.
        ThemeConfig defaults = new ThemeConfig(mode, false, false, true, -13335809, style, spec);
        LayoutHelper companion = ThemeMode.companion;
        String persisted2 = sharedPreferences.getString("mode", null);
        // The flag is boxed so that a missing key stays null and can be told apart from a stored
        // false.
        Boolean lightToggle = sharedPreferences1.contains("light_theme") ? sharedPreferences1.getBoolean("light_theme", true) : null;
        companion.getClass();

        ThemeMode mode1 = null;
        // Matches the stored mode by enum name. A null or unknown string leaves mode1 null, so the
        // legacy flag decides.
        Iterator modes = ThemeMode.entries.iterator();
        while (modes.hasNext()) {
            ThemeMode candidate = (ThemeMode) modes.next();
            if (SettingsComparator.areEqual(candidate.name(), persisted2)) {
                mode1 = candidate;
                break;
            }
        }

        // Older installs stored the theme as a light/dark flag.
        if (mode1 == null) {
            // A true flag gives LIGHT and a false flag gives DARK; with neither mode nor flag
            // stored the result is SYSTEM.
            if (SettingsComparator.areEqual(lightToggle, true)) {
                mode1 = ThemeMode.LIGHT;
            } else if (SettingsComparator.areEqual(lightToggle, false)) {
                mode1 = ThemeMode.DARK;
            } else {
                if (lightToggle != null) {
                    ErrorUtils.noWhenBranchMatched();
                    return;
                }
                mode1 = ThemeMode.SYSTEM;
            }
        }

        boolean should_recompose = sharedPreferences.getBoolean("amoled", defaults.amoled);
        boolean should_recompose2 = sharedPreferences.getBoolean("custom_color", defaults.customColor);
        boolean should_recompose3 = sharedPreferences.getBoolean("dynamic_color", defaults.dynamicColor);
        // ORing in 0xFF000000 forces full alpha, so a stored 0x00336699 becomes 0xFF336699.
        int keyColor = sharedPreferences.getInt("key_color", defaults.keyColor) | 0xFF000000;

        PaletteStyle paletteStyle = null;
        // Same name lookup as for the mode; an unknown or missing "palette_style" falls back to
        // the default palette.
        Iterator styles = PaletteStyle.entries.iterator();
        while (styles.hasNext()) {
            PaletteStyle candidate = (PaletteStyle) styles.next();
            if (SettingsComparator.areEqual(candidate.name(), sharedPreferences.getString("palette_style", null))) {
                paletteStyle = candidate;
                break;
            }
        }
        if (paletteStyle == null) {
            paletteStyle = defaults.paletteStyle;
        }

        SpecVersion specVersion1 = null;
        // An unknown or missing "color_spec" falls back to the default spec.
        Iterator specs = SpecVersion.entries.iterator();
        while (specs.hasNext()) {
            SpecVersion candidate = (SpecVersion) specs.next();
            if (SettingsComparator.areEqual(candidate.name(), sharedPreferences.getString("color_spec", null))) {
                specVersion1 = candidate;
                break;
            }
        }
        if (specVersion1 == null) {
            specVersion1 = defaults.colorSpec;
        }

        // All seven theme fields are combined into one observable ThemeConfig.
        settings.themeMode = UtilityHelpers.stateOf(new ThemeConfig(mode1, should_recompose, should_recompose2, should_recompose3, keyColor, paletteStyle, specVersion1));
        // Masks uiMode with the night-mode bits (48) and compares with the night-yes value (32),
        // so this is true while the system is in dark mode.
        settings.darkEnabled = UtilityHelpers.stateOf((context.getResources().getConfiguration().uiMode & 48) == 32);
        // onResume recomputes both of these values, so they track changes made while the activity
        // was in the background.
        settings.amoledEnabled = UtilityHelpers.stateOf(UtilityHelpers.hasDualSim(context));
        settings.customColorEnabled = UtilityHelpers.stateOf(settings.isLauncherDisabled());
        DeviceStatus deviceState = new DeviceStatus();
        settings.sceneConfig = deviceState;

        // Without a stored "preview_dark" the preview follows the current theme from isDarkTheme.
        boolean should_recompose_clone = sharedPreferences1.getBoolean("preview_dark", settings.isDarkTheme());
        ThemeState themeState = new ThemeState();
        themeState.dark = should_recompose_clone;
        // The motion's state machine is driven by an AnimationHost whose delegate is an adapter
        // targeting the motion itself; onDestroy resets this state machine.
        PreviewMotion motion = new PreviewMotion();
        SettingsAdapter settingsAdapter_clone2 = new SettingsAdapter((byte) 2);
        settingsAdapter_clone2.target = motion;
        VarHandle.storeStoreFence();
        AnimationHost asProvider = new AnimationHost((byte) 6);
        asProvider.delegate = settingsAdapter_clone2;
        VarHandle.storeStoreFence();
        motion.stateMachine = new AnimationStateMachine(asProvider);
        VarHandle.storeStoreFence();
        themeState.motion = motion;
        // Temporary zero values; both animatables are replaced once the scene has been parsed
        // further down.
        themeState.progress = MathUtil.animatableOf(0.0f);
        themeState.activeProgress = MathUtil.animatableOf(0.0f);
        VarHandle.storeStoreFence();
        settings.sceneStore = themeState;
        settings.blurRadius = new MutableFloatState(0.0f);
        Boolean boolean1 = false;
        settings.blurEnabled = UtilityHelpers.stateOf(boolean1);
        settings.sceneActive = UtilityHelpers.stateOf(boolean1);
        settings.fullscreenEnabled = UtilityHelpers.stateOf(RootRestarter.restarting.get());
        settings.selectedPage = UtilityHelpers.stateOf(null);

        Object lastUpdateTime;
        try {
            // Any failure, including an unknown package, is caught and wrapped. An AbsentMarker
            // result then becomes 0.
            lastUpdateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (Throwable throwable) {
            lastUpdateTime = LayoutUtilsKt.wrapThrowable(throwable);
        }
        if (lastUpdateTime instanceof AbsentMarker) {
            lastUpdateTime = 0L;
        }
        // Negative times are clamped to 0, so an update time of 1000 gives "75:1000". A reinstall
        // or update changes this stamp.
        String installStamp = "75:" + Math.max(0L, ((Number) lastUpdateTime).longValue());
        settings.installStamp = installStamp;

        // The notice stays visible until it was dismissed for the current install.
        boolean noticeVisible;
        // After recreation the saved flag wins, so a dismissal made in this session survives
        // rotation.
        if (savedInstanceState != null) {
            noticeVisible = savedInstanceState.getBoolean("notice_visible");
        } else {
            boolean dismissed = sharedPreferences1.getBoolean("ai_modification_notice_dismissed", false);
            String persisted = sharedPreferences1.getString("ai_modification_notice_install_stamp", "");
            // The notice shows unless it was dismissed and the stored stamp equals the current
            // one. Dismissed at "75:1000" but now running "75:2000" shows it again, as does an
            // empty stored stamp.
            noticeVisible = !dismissed || persisted == null || persisted.length() == 0 || !persisted.equals(installStamp);
        }
        // Despite the name, this state holds the visibility just computed, so true means the
        // notice is shown.
        settings.aiNoticeDismissed = UtilityHelpers.stateOf(noticeVisible);
        // onResume removes this scene update task from the handler and then runs it directly;
        // onStop and onDestroy remove it.
        PostUpdate updateTask = new PostUpdate((byte) 6);
        updateTask.target = settings;
        VarHandle.storeStoreFence();
        settings.sceneController = updateTask;
        settings.sceneState = sharedPreferences1.getString("scene_state", "");
        PrefsHolder watchedPrefs = settings.prefsWriter;
        SettingsBinder primaryHolder = new SettingsBinder((byte) 0);
        primaryHolder.controller = settings;
        VarHandle.storeStoreFence();
        SettingsBinder secondaryHolder = new SettingsBinder((byte) 0);
        secondaryHolder.controller = settings;
        VarHandle.storeStoreFence();
        watchedPrefs.getClass();
        // The watcher holds the main-store holder, two binders and its own PostUpdate task.
        // changeAdapter becomes the callback of the ConfigListener registered when the watcher
        // attaches below.
        ConfigWatcher configWatcher = new ConfigWatcher();
        configWatcher.source = watchedPrefs;
        configWatcher.primaryHolder = primaryHolder;
        configWatcher.secondaryHolder = secondaryHolder;
        PostUpdate watcherTask = new PostUpdate((byte) 4);
        watcherTask.target = configWatcher;
        VarHandle.storeStoreFence();
        configWatcher.listener = watcherTask;
        SettingsAdapter changeAdapter = new SettingsAdapter((byte) 9);
        changeAdapter.target = configWatcher;
        VarHandle.storeStoreFence();
        VarHandle.storeStoreFence();
        settings.sizeController = configWatcher;

        int storedMode = sharedPreferences1.getInt("mode", 0);
        // A stored mode that toFlagValue maps to a different value is written back through
        // commitSettings.
        if (storedMode != UiHelpers.toFlagValue(storedMode)) {
            settings.commitSettings(LayoutUtilsKt.buildSystemUiValue("mode", storedMode), false);
        }

        // Without full access only the layered and grouped styles are allowed.
        boolean allStyles = settings.isAmoledEnabled();
        // The restriction uses the same rule as onResume: a style other than LAYERED or GROUPED is
        // replaced by LAYERED. saveLayout's boolean result seeds shouldRecompose.
        Style lz1 = settingsAdapter.loadLayout();
        if (!allStyles) {
            Style layered = Style.LAYERED;
            if (lz1 != layered && lz1 != Style.GROUPED) {
                lz1 = layered;
            }
        }
        boolean shouldRecompose = settingsAdapter.saveLayout(lz1, allStyles);
        // The style is reloaded after saving so the size check works on the value that was
        // actually persisted.
        Style lz2 = settingsAdapter.loadLayout();
        SharedPreferences sizePreferences = ((PrefsHolder) settingsAdapter.target).preferences;
        // The size defaults to 24, is clamped, then adapted to the style. A DUO layout always
        // clears "swap_contents". For example, DUO with swap on and an unchanged size still
        // rewrites both keys and forces a refresh.
        int storedSize = UiHelpers.clampDisplayLevel(sizePreferences.getInt("size", 24));
        int size = PreferenceHelper.adjustSize(lz2, storedSize);
        boolean swapContents = sizePreferences.getBoolean("swap_contents", false);
        if (storedSize != size || lz2 == Style.DUO && swapContents) {
            SharedPreferences.Editor editor = sizePreferences.edit();
            editor.putInt("size", size);
            editor.putBoolean("swap_contents", lz2 != Style.DUO && swapContents);
            editor.apply();
            shouldRecompose = true;
        }
        if (shouldRecompose) {
            // Refreshes the panel at once unless it has been stopped; pending is cleared first.
            PanelController controller = settings.pendingWork;
            if (!controller.stopped) {
                controller.pending = false;
                controller.refresh();
            }
        }

        // When merged shade is kept while "stacked_shade" is on (its default), "stacked_shade" is
        // switched off.
        if (sharedPreferences1.getBoolean("keep_merged_shade", false) && sharedPreferences1.getBoolean("stacked_shade", true)) {
            Boolean stacked = Boolean.FALSE;
            settings.commitSettings(new MapBundle(stacked, "stacked_shade"), false);
        }

        String string;
        // The scene is read from the saved Bundle first, then from the main store, and is empty if
        // neither has it.
        if (savedInstanceState == null || (string = savedInstanceState.getString("scene_state")) == null) {
            string = sharedPreferences1.getString("scene_state", "");
        }
        // A successful parse resets blurRadius and restores sceneActive from the parsed trailing
        // flag. A null result fills deviceState with fixed sample values instead: wifi level 4, an
        // in-service SIM at level 3, battery 91, detail "5G", single SIM.
        ParsedScene snapshot = BatteryIndicatorUtils.parseSettings(string, deviceState);
        if (snapshot != null) {
            settings.blurRadius.setFloatValue(0.0f);
            boolean expanded = snapshot.trailingFlag;
            settings.sceneActive.setValue(expanded);
        } else {
            deviceState.wifiEnabled = true;
            deviceState.hasSim = true;
            deviceState.boundSimInService = true;
            deviceState.boundSimLevel = 3;
            deviceState.batteryLevel = 91;
            deviceState.wifiLevel = 4;
            deviceState.detailText = "5G";
            deviceState.dualSim = false;
            // The draw flags depend on whether the current style is anything other than LAYERED.
            LayoutUtilsKt.configureDrawFlags(deviceState, settingsAdapter.loadLayout() != Style.LAYERED);
        }
        // Initial progress follows blurRadius only on page 0 and is 0 on any other page.
        // activeProgress starts at 1 only when deviceState reports setup complete.
        themeState.progress = MathUtil.animatableOf(settings.pageState.getIntValue() == 0 ? settings.blurRadius.getFloatValue() : 0.0f);
        themeState.activeProgress = MathUtil.animatableOf(deviceState.isSetupComplete() ? 1.0f : 0.0f);
        themeState.pendingTarget = null;
        themeState.animating = false;
        // Attaches the watcher once: the preference listener is registered only if the holder has
        // none. The current style is recorded as the baseline, so only later edits count as
        // changes.
        if (!configWatcher.attached) {
            configWatcher.attached = true;
            if (watchedPrefs.listener == null) {
                ConfigListener listener = new ConfigListener();
                listener.callback = changeAdapter;
                VarHandle.storeStoreFence();
                watchedPrefs.listener = listener;
                watchedPrefs.preferences.registerOnSharedPreferenceChangeListener(listener);
            }
            int defaultStyle = PanelStyle.defaultStyle;
            configWatcher.lastState = LayerUtils.readStyle(watchedPrefs);
            configWatcher.changed = false;
        }
        VarHandle.storeStoreFence();
        // Publishing happens after all wiring, so lifecycle callbacks that check for null never
        // see a partly built controller.
        MainActivity.this.settings = settings;
        // Draws edge to edge: content goes behind transparent status and navigation bars, and the
        // system adds no contrast scrim.
        getWindow().setDecorFitsSystemWindows(false);
        getWindow().setStatusBarContrastEnforced(false);
        getWindow().setNavigationBarContrastEnforced(false);
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        getWindow().setNavigationBarDividerColor(0);
        UpdateScopeBlock appTheme = new UpdateScopeBlock((byte) 1);
        appTheme.activity = this;
        VarHandle.storeStoreFence();
        final ComposableBlock em1 = new ComposableBlock(-1870275304, true, appTheme);
        final ViewGroup.LayoutParams layoutParams = EmptyState.layoutParams;
        // If the content root's first child is already a ComposeView, it is reused and only given
        // new content. Otherwise a new view is created.
        View view = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        final ComposeView an1 = view instanceof ComposeView ? (ComposeView) view : null;
        if (an1 != null) {
            an1.setParentCompositionContext(null);
            an1.setContent(em1);
        } else {
            final ComposeView an2 = new ComposeView(this);
            an2.contentState = UtilityHelpers.stateOf(null);
            VarHandle.storeStoreFence();
            an2.setParentCompositionContext(null);
            an2.setContent(em1);
            final View decorView = getWindow().getDecorView();
            // Each tag is set only when no owner is already found on the decor view, so existing
            // lifecycle, saved-state and view-model owners are kept.
            if (LifecycleOwnerTag.get(decorView) == null) {
                decorView.setTag(2131099752, this);
            }

            if (SavedStateRegistryTag.get(decorView) == null) {
                decorView.setTag(2131099756, this);
            }

            if (ViewModelStoreTag.get(decorView) == null) {
                decorView.setTag(2131099755, this);
            }
            this.setContentView(an2, layoutParams);
        }
    }

    @Override
    public final void onDestroy() {
        // settings is null when onCreate never reached its end, in which case only the superclass
        // runs.
        if (settings != null) {
            ThemeSettings controller = this.getSettings();
            Handler handler = controller.handler;
            // Runs the same shutdown steps as onStop, plus the destroyed flag, so destruction is
            // handled even without a preceding onStop.
            controller.destroyed = true;
            controller.pauseUpdates();
            controller.needsRefresh = true;
            controller.flushPending();
            controller.resumed = false;
            controller.activeState.setValue(Boolean.FALSE);
            handler.removeCallbacks(controller.sceneController);
            ConfigWatcher configWatcher = controller.sizeController;
            // Detaching unregisters the preference listener, removes the watcher's posted task and
            // clears its flags, so the watcher can attach again cleanly.
            if (configWatcher.attached) {
                configWatcher.attached = false;
                PrefsHolder prefsHolder = configWatcher.source;
                ConfigListener listener = prefsHolder.listener;
                if (listener != null) {
                    prefsHolder.preferences.unregisterOnSharedPreferenceChangeListener(listener);
                    prefsHolder.listener = null;
                }
                SettingsBinder stateHolder = configWatcher.primaryHolder;
                PostUpdate task = configWatcher.listener;
                task.getClass();
                stateHolder.controller.handler.removeCallbacks(task);
                configWatcher.ready = false;
                configWatcher.pending = false;
                configWatcher.changed = false;
                configWatcher.needsRefresh = false;
            }
            PanelController panelController = controller.pendingWork;
            // Stopping is one-way here; the refresh task is removed only if it was scheduled.
            if (!panelController.stopped) {
                panelController.stopped = true;
                panelController.pending = false;
                if (panelController.scheduled) {
                    SettingsBinder stateHolder = panelController.stateHolder;
                    DelayedRunnable refreshTask = panelController.refreshTask;
                    refreshTask.getClass();
                    stateHolder.controller.handler.removeCallbacks(refreshTask);
                }
                panelController.scheduled = false;
                panelController.running = false;
            }
            // Final sweep: a null token removes every callback and message still queued on the
            // shared handler, including any not cancelled above.
            handler.removeCallbacksAndMessages(null);
            controller.sceneStore.motion.stateMachine.reset();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (this.settings != null) {
            final ThemeSettings controller = this.getSettings();
            // Pausing sets needsRefresh, so the next onResume runs a panel refresh.
            controller.pauseUpdates();
            controller.needsRefresh = true;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The superclass runs first, so the controller is updated only after the activity is
        // resumed.
        super.onResume();
        if (this.settings != null) {
            final ThemeSettings controller = this.getSettings();
            final PostUpdate updateTask = controller.sceneController;
            controller.resumed = true;
            controller.activeState.setValue(Boolean.TRUE);
            Context context = controller.context;
            context.getClass();
            // Dual-SIM support and the launcher state may have changed while paused, so both
            // observable flags are recomputed here.
            boolean enabled = UtilityHelpers.hasDualSim(context);
            controller.amoledEnabled.setValue(enabled);
            SettingsAdapter styleAdapter = controller.sizeProvider;
            boolean allStyles = controller.isAmoledEnabled();
            Style lz1 = styleAdapter.loadLayout();
            // Same style restriction as in onCreate; when saveLayout reports a change, the watcher
            // resyncs its state.
            if (!allStyles) {
                Style layered = Style.LAYERED;
                if (lz1 != layered && lz1 != Style.GROUPED) {
                    lz1 = layered;
                }
            }
            if (styleAdapter.saveLayout(lz1, allStyles)) {
                controller.sizeController.syncState();
            }
            boolean ready = controller.isLauncherDisabled();
            controller.customColorEnabled.setValue(ready);
            // Removing the task before running it directly avoids a second queued run.
            controller.handler.removeCallbacks(updateTask);
            updateTask.run();
            // The flag is cleared before the refresh, so one pause leads to at most one refresh.
            if (controller.needsRefresh) {
                controller.needsRefresh = false;
                PanelController panelController = controller.pendingWork;
                if (!panelController.stopped) {
                    panelController.pending = false;
                    panelController.refresh();
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // getClass fails at once on a null Bundle. getSettings then requires that onCreate has
        // completed.
        outState.getClass();
        final ThemeSettings controller = this.getSettings();
        // These three keys are exactly the ones onCreate reads back from the saved Bundle.
        outState.putInt("page", controller.pageState.getIntValue());
        outState.putString("scene_state", BatteryIndicatorUtils.serializeSettings(controller.sceneConfig, (Boolean) controller.sceneActive.getValue()));
        outState.putBoolean("notice_visible", (Boolean) controller.aiNoticeDismissed.getValue());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        if (settings != null) {
            ThemeSettings controller = this.getSettings();
            // Unlike onDestroy, onStop leaves the watcher and panel controller attached, so
            // onResume can pick up without rebuilding them.
            controller.pauseUpdates();
            controller.needsRefresh = true;
            controller.flushPending();
            controller.resumed = false;
            controller.activeState.setValue(Boolean.FALSE);
            controller.handler.removeCallbacks(controller.sceneController);
        }
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && this.settings != null) {
            final ThemeSettings controller = this.getSettings();
            final boolean b = controller.isDarkTheme();
            final WindowInsetsController controller2 = this.getWindow().getInsetsController();
            if (controller2 != null) {
                // Mask 24 covers the light status bar and light navigation bar appearance flags. A
                // dark theme passes 0 to clear them for light icons; otherwise both are set.
                final int n = b ? 0 : 24;
                controller2.setSystemBarsAppearance(n, 24);
            }
        }
    }

    public MainActivity() {
        // The registry, saved-state and result registries and the listener lists are built here,
        // in the constructor, so they exist before the first lifecycle callback.
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
        this.lifecycleRegistry = lifecycleRegistry;

        ContextHolder contextHolder = new ContextHolder();
        CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet();
        contextHolder.listeners = copyOnWriteArraySet;
        VarHandle.storeStoreFence();
        this.contextHolder = contextHolder;

        AnimationHost hostRef = new AnimationHost((byte) 23);
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        hostRef.delegate = copyOnWriteArrayList;
        VarHandle.storeStoreFence();
        this.hostRef = hostRef;

        HookBuilder hookBuilder = new HookBuilder((byte) 29);
        hookBuilder.target = this;
        VarHandle.storeStoreFence();

        ComponentHolder componentHolder = new ComponentHolder();
        componentHolder.owner = this;
        componentHolder.hook = hookBuilder;
        componentHolder.lock = new RegistryLock();
        long[] longValues = Defaults.longValues;
        componentHolder.providers = new ListenerMap();
        componentHolder.enabled = true;
        VarHandle.storeStoreFence();

        HostBinding hostBinding = new HostBinding((byte) 23);
        hostBinding.registry = componentHolder;

        HostBinding hostBinding2 = new HostBinding((byte) 22);
        hostBinding2.registry = componentHolder;
        VarHandle.storeStoreFence();
        hostBinding.savedState = hostBinding2;
        VarHandle.storeStoreFence();
        this.savedStateBinding = hostBinding;

        FullyDrawnReporter fullyDrawnReporter = new FullyDrawnReporter();
        fullyDrawnReporter.activity = this;
        // The reporter's deadline is 10 seconds after construction, measured on the uptime clock.
        fullyDrawnReporter.deadline = SystemClock.uptimeMillis() + 10000L;
        VarHandle.storeStoreFence();
        this.fullyDrawnReporter = fullyDrawnReporter;

        EntryFactory entryFactory = new EntryFactory((byte) 1);
        entryFactory.activity = this;
        VarHandle.storeStoreFence();
        this.lazyFactory = new LazyValue(entryFactory);

        StateRegistry stateRegistry = new StateRegistry();
        // Paired maps keep request codes and keys in both directions, and pendingResults collects
        // results that arrive before a callback is registered.
        stateRegistry.codeToKey = new LinkedHashMap();
        stateRegistry.keyToCode = new LinkedHashMap();
        stateRegistry.launchedKeys = new ArrayList();
        stateRegistry.callbacks = new LinkedHashMap();
        stateRegistry.parsedResults = new LinkedHashMap();
        Bundle bundle = new Bundle();
        stateRegistry.pendingResults = bundle;
        VarHandle.storeStoreFence();
        this.resultRegistry = stateRegistry;

        this.configurationListeners = new CopyOnWriteArrayList();
        this.trimMemoryListeners = new CopyOnWriteArrayList();
        this.newIntentListeners = new CopyOnWriteArrayList();
        this.multiWindowListeners = new CopyOnWriteArrayList();
        this.pictureInPictureListeners = new CopyOnWriteArrayList();
        this.userLeaveHintListeners = new CopyOnWriteArrayList();
        this.additionalListeners = new CopyOnWriteArrayList();

        EntryFactory entryFactory2 = new EntryFactory((byte) 2);
        entryFactory2.activity = this;
        VarHandle.storeStoreFence();
        this.lazyDispatcher = new LazyValue(entryFactory2);

        ActivityLifecycleObserver activityLifecycleObserver = new ActivityLifecycleObserver((byte) 0);
        activityLifecycleObserver.target = this;
        VarHandle.storeStoreFence();
        // The three observers are added before componentHolder.attach, so they receive every
        // lifecycle event from creation onward.
        lifecycleRegistry.addObserver(activityLifecycleObserver);

        ActivityLifecycleObserver activityLifecycleObserver2 = new ActivityLifecycleObserver((byte) 1);
        activityLifecycleObserver2.target = this;
        VarHandle.storeStoreFence();
        lifecycleRegistry.addObserver(activityLifecycleObserver2);

        LifecycleAdapter lifecycleAdapter = new LifecycleAdapter((byte) 1);
        lifecycleAdapter.target = this;
        VarHandle.storeStoreFence();
        lifecycleRegistry.addObserver(lifecycleAdapter);

        componentHolder.attach();
        LifecycleState lifecycleState = lifecycleRegistry.state;
        // The providers below may only be registered while the lifecycle is INITIALIZED or
        // CREATED. Any other state reaches failRequirement, which throws.
        if (lifecycleState == LifecycleState.INITIALIZED || lifecycleState == LifecycleState.CREATED) {
            // The saved-state-handles provider is added only if none is registered under its key,
            // so an existing provider is kept.
            if (hostBinding2.getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
                SavedStateHandlesHolder savedStateHandlesHolder = new SavedStateHandlesHolder();
                savedStateHandlesHolder.registry = hostBinding2;
                EntryFactory entryFactory3 = new EntryFactory((byte) 6);
                entryFactory3.activity = this;
                VarHandle.storeStoreFence();
                savedStateHandlesHolder.handles = new LazyValue(entryFactory3);
                VarHandle.storeStoreFence();
                hostBinding2.registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", savedStateHandlesHolder);
                LifecycleAdapter lifecycleAdapter2 = new LifecycleAdapter((byte) 3);
                lifecycleAdapter2.target = savedStateHandlesHolder;
                VarHandle.storeStoreFence();
                lifecycleRegistry.addObserver(lifecycleAdapter2);
            }
            ResultRegistryProvider resultRegistryProvider = new ResultRegistryProvider((byte) 0);
            resultRegistryProvider.activity = this;
            VarHandle.storeStoreFence();
            hostBinding2.registerProvider("android:support:activity-result", resultRegistryProvider);

            ContextAwareHelper contextAwareHelper = new ContextAwareHelper();
            contextAwareHelper.activity = this;
            VarHandle.storeStoreFence();
            ComponentActivity componentActivity = contextHolder.context;
            // If a context is already available the helper is run on it at once; adding it to the
            // set covers a context that arrives later.
            if (componentActivity != null) {
                contextAwareHelper.onContextAvailable(componentActivity);
            }
            copyOnWriteArraySet.add(contextAwareHelper);

            EntryFactory entryFactory4 = new EntryFactory((byte) 4);
            entryFactory4.activity = this;
            VarHandle.storeStoreFence();
            this.lazyReporter = new LazyValue(entryFactory4);
            return;
        }
        ErrorUtils.failRequirement("Failed requirement.");
        throw null;
    }
}
