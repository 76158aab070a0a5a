/*
 * Keeps the app's settings and theme as observable values and persists changes to
 * SharedPreferences. Theme mode changes go field by field into modePrefs. Other settings are built
 * as MapBundle batches and handed to commitSettings, which writes a batch and runs a
 * SettingsCommitTask only when some entry differs from what is stored. It also pauses and flushes
 * the PanelController refresh queue, saves the scene state string and resets blur. Fields are
 * assigned from outside, and each method needs the fields it reads to be set.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ThemeSettings {
    public MutableValue fullscreenEnabled;
    /** True while the confirm dialog of the System UI restart is open; the restart (ActionTask) clears it. */
    public MutableValue restartConfirm = UtilityHelpers.stateOf(false);
    public String sceneState;
    public Handler handler;
    public PrefsHolder prefsWriter;
    public boolean sceneReady;
    public String installStamp;
    public IntState opacityOverride;
    /** Bumped when the expansion preview ends (resetBlur). */
    public IntState opacityTarget = new IntState(0);
    public IntState opacityDefault;
    /** The selected page, 0..3. */
    public IntState pageState;
    public ConfigWatcher sizeController;
    public PostUpdate sceneController;
    public ThemeState sceneStore;
    public Context context;
    public MutableValue notificationsEnabled;
    public PanelController pendingWork;

    /**
     * Returns true when any mask shares a bit with flags, and false when no masks are given. For
     * example, flags 0b0110 with masks 0b1000 and 0b0100 is true through the second mask.
     */
    public static final boolean hasAnyFlag(final long flags, final long... masks) {
        for (long mask : masks) {
            if ((mask & flags) != 0L) {
                return true;
            }
        }
        return false;
    }

    public final boolean isDarkTheme() {
        ThemeConfig config = getThemeMode();
        boolean isDark = (Boolean) darkEnabled.getValue();
        // Ordinal 0 follows darkEnabled, 1 forces light and 2 forces dark; any other ordinal goes
        // to CoroutineLog.unreachable.
        int ordinal = config.darkMode.ordinal();
        if (ordinal != 0) {
            isDark = false;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return true;
                }
                CoroutineLog.unreachable();
            }
        }
        return isDark;
    }

    public final boolean isAmoledEnabled() {
        return (Boolean) amoledEnabled.getValue();
    }

    public final ThemeConfig getThemeMode() {
        return (ThemeConfig) themeMode.getValue();
    }

    public final void setThemeMode(final ThemeConfig mode) {
        // An equal mode returns before either the state or the preferences are written.
        if (Comparisons.areEqual(getThemeMode(), mode)) {
            return;
        }
        // The in-memory state changes first; the enums are stored by name and written
        // asynchronously through apply.
        themeMode.setValue(mode);
        final SharedPreferences prefs = modePrefs;
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("mode", mode.darkMode.name());
        editor.putBoolean("amoled", mode.amoled);
        editor.putBoolean("custom_color", mode.customColor);
        editor.putBoolean("dynamic_color", mode.dynamicColor);
        editor.putInt("key_color", mode.keyColor);
        editor.putString("palette_style", mode.paletteStyle.name());
        editor.putString("color_spec", mode.colorSpec.name());
        editor.apply();
    }

    public SharedPreferences prefs;
    public MutableValue selectedPage;
    public boolean initialized;

    public final boolean isLauncherDisabled() {
        Context context = this.context;
        // Only a setting equal to 2 counts as disabled; any other value, including the default,
        // returns false.
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, context.getPackageName() + ".Launcher")) == 2;
    }
    public SettingsAdapter sizeProvider;
    public MutableValue blurEnabled;
    public MutableValue aiNoticeDismissed;
    public MutableValue darkEnabled;
    public MutableValue sceneActive;
    public MutableFloatState blurRadius;
    public MutableValue amoledEnabled;
    public MutableValue themeMode;
    public SharedPreferences modePrefs;
    public boolean migrated;
    public DeviceStatus sceneConfig;
    public MutableValue customColorEnabled;
    /** True while the activity is resumed. */
    public MutableValue activeState;
    public boolean needsRefresh;
    public boolean resumed;
    public boolean destroyed;

    /**
     * Takes back a publish to System UI that is posted but has not run; it stays pending until
     * flushPending or the next refresh.
     */
    public final void pauseUpdates() {
        PanelController queue = pendingWork;
        // When no refresh is scheduled the call does nothing and leaves the pending flag as it
        // was.
        if (queue.scheduled) {
            handler.removeCallbacks(queue.refreshTask);
            queue.scheduled = false;
            queue.pending = true;
        }
    }

    /** Picks the theme key colour through ActionHandler's rule: made opaque, custom colour on, dynamic off. */
    public final void setThemeKeyColor(int color) {
        new ActionHandler(1, this, ThemeSettings.class, "setThemeKeyColor", "setThemeKeyColor(I)V", 0, (byte) 23).invoke(color);
    }

    /**
     * Clears suspended first, then refreshes only if work is pending and no refresh is running;
     * otherwise the pending flag is kept for later.
     */
    public final void flushPending() {
        PanelController queue = pendingWork;
        queue.suspended = false;
        if (!queue.running && queue.pending) {
            queue.refresh();
        }
    }

    public final void setSelectedPage(final Page page) {
        selectedPage.setValue(page);
    }

    /**
     * With persist, stores the dismissal together with the current installStamp; either way
     * aiNoticeDismissed is set to false in memory.
     */
    public final void dismissAiNotice(final boolean persist) {
        if (persist) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("ai_modification_notice_dismissed", true);
            editor.putString("ai_modification_notice_install_stamp", this.installStamp);
            editor.apply();
        }
        this.aiNoticeDismissed.setValue(Boolean.FALSE);
    }

    /**
     * Caches the serialized config and active flag in sceneState, and writes it only when it
     * differs from the stored string (a missing key compares as empty).
     */
    public final void saveSceneState() {
        String sceneState = BatteryIndicatorUtils.serializeSettings(this.sceneConfig, (Boolean) this.sceneActive.getValue());
        this.sceneState = sceneState;
        SharedPreferences prefs = this.prefs;
        if (!sceneState.equals(prefs.getString("scene_state", ""))) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("scene_state", sceneState);
            editor.apply();
        }
    }

    /**
     * Turning keep_merged_shade or stacked_shade on also switches the other off in the same batch,
     * while turning one off leaves the other alone. The batch is committed with foreground false.
     */
    public final void setFlag(final String key, final boolean value) {
        MapBundle result = new MapBundle(Boolean.valueOf(value), key);
        if (value) {
            Map<String, Object> map = result.map;
            if ("keep_merged_shade".equals(key)) {
                map.put("stacked_shade", false);
            } else if ("stacked_shade".equals(key)) {
                map.put("keep_merged_shade", false);
            }
        }
        this.commitSettings(result, false);
    }

    public final void setIntSilently(final String key, final int value) {
        key.getClass();
        // The size value is first adjusted against the loaded layout; the commit then runs with
        // foreground false, unlike setInt.
        int v = key.equals("size") ? PreferenceHelper.adjustSize(sizeProvider.loadLayout(), value) : value;
        MapBundle result = LayoutUtilsKt.buildSystemUiValue(key, v);
        this.commitSettings(result, false);
    }

    public final void commitSettings(final MapBundle settings, final boolean foreground) {
        PrefsHolder writer = prefsWriter;
        // The task is built up front but runs only after a write.
        SettingsCommitTask task = new SettingsCommitTask();
        task.settings = settings;
        task.owner = this;
        task.foreground = foreground;
        VarHandle.storeStoreFence();
        writer.getClass();
        SharedPreferences existing = writer.preferences;
        LinkedHashMap changed = settings.map;
        // Writes the whole batch once any entry differs from what is stored.
        for (Map.Entry entry : (Set<Map.Entry>) changed.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            boolean duplicate = false;
            // An entry counts as a duplicate only when its key exists and a read of the same type
            // equals it; a key stored with another type throws ClassCastException and counts as
            // changed.
            if (existing.contains(key)) {
                try {
                    if (value instanceof Integer) {
                        duplicate = value.equals(existing.getInt(key, 0));
                    } else if (value instanceof Boolean) {
                        duplicate = value.equals(existing.getBoolean(key, false));
                    } else {
                        duplicate = Comparisons.areEqual(value, existing.getString(key, null));
                    }
                } catch (ClassCastException e) {
                    duplicate = false;
                }
            }
            // The first changed entry rewrites the whole batch, applies it and runs the task once.
            // If every entry matches, or the batch is empty, nothing is written and the task never
            // runs. For example, in {stacked_shade=true, keep_merged_shade=false} with only
            // stacked_shade already stored as true, the second entry triggers a write of both.
            if (!duplicate) {
                SharedPreferences.Editor editor = existing.edit();
                for (Map.Entry batchEntry : (Set<Map.Entry>) changed.entrySet()) {
                    Object batchValue = batchEntry.getValue();
                    if (batchValue instanceof Integer) {
                        editor.putInt((String) batchEntry.getKey(), ((Number) batchValue).intValue());
                    } else if (batchValue instanceof Boolean) {
                        editor.putBoolean((String) batchEntry.getKey(), (Boolean) batchValue);
                    } else {
                        // Values other than Integer and Boolean must be Strings to pass this cast.
                        editor.putString((String) batchEntry.getKey(), (String) batchValue);
                    }
                }
                editor.apply();
                task.run();
                return;
            }
        }
    }

    /**
     * Same path as setIntSilently, but the commit task runs with foreground true.
     */
    public final void setInt(final String key, final int value) {
        int v = key.equals("size") ? PreferenceHelper.adjustSize(sizeProvider.loadLayout(), value) : value;
        MapBundle result = LayoutUtilsKt.buildSystemUiValue(key, v);
        this.commitSettings(result, true);
    }

    public final void resetBlur() {
        MutableFloatState runtime = this.blurRadius;
        MutableValue state = this.blurEnabled;
        // Returns early when blur is already off and the radius is 0, so opacityTarget is bumped
        // only when something changes.
        if (!(Boolean) state.getValue() && runtime.getFloatValue() == 0.0f) {
            return;
        }
        state.setValue(Boolean.FALSE);
        runtime.setFloatValue(0.0f);
        HashUtil.increment(this.opacityTarget, 1, this);
    }
}
