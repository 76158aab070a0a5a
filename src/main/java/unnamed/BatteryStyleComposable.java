/*
 * Renders one of two settings panels as a composable lambda, picked by kind: kind 0 shows six
 * sliders for sizes and stroke weights, and any other kind shows a percent-number toggle, two
 * number sliders and an optional swap toggle. Each control reads its current value from
 * settings.prefs. Each control also receives callbacks kept in the composer's remembered slots.
 * Every callback follows the same pair of steps: changed(settings), then rememberedValue, with a
 * rebuild when settings changed or the slot is still EMPTY. The composer hands out remembered
 * slots in call order, so the sequence of these pairs inside each branch must stay the same from
 * one composition to the next.
 */
package unnamed;

import android.content.SharedPreferences;

import com.elvetor.circular.data.settings.ConfigProvider;

import java.lang.invoke.VarHandle;

/**
 * kind is fixed at construction, while style and settings are assigned afterwards and read on
 * every invoke.
 */
public final class BatteryStyleComposable implements TripleArgLambda {
    /**
     * 0 selects the size-and-weight sliders; every other value falls to the default branch.
     */
    public final byte kind;
    public Style style;
    /**
     * Supplies the SharedPreferences read by both branches and is the receiver bound into every
     * callback built here.
     */
    public ThemeSettings settings;

    public BatteryStyleComposable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object column, Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int ONE = 1;
        // A remembered slot that still holds EMPTY has never been written, which forces each
        // callback to be built on the first composition.
        Marker canary = ComposerConstants.EMPTY;

        switch (kind) {
            case 0: {
                ThemeSettings themeSettings = this.settings;
                Style style = this.style;

                Composer composer1 = (Composer) composer;
                int constChanged = (Integer) changed;

                // The second argument is false only when changed has bit 4 set and bit 0 clear:
                // changed=16 gives false, while 17 or 0 give true; when shouldExecute refuses, the
                // whole group is skipped.
                if (composer1.shouldExecute(constChanged & ONE, (constChanged & 0b10001) != 16)) {
                    SharedPreferences prefs = themeSettings.prefs;
                    // A missing size key falls back to 24 before clampDisplayLevel bounds it.
                    int bodySize = UiHelpers.clampDisplayLevel(prefs.getInt("size", 24));

                    // Passed to labeledSlider just ahead of 29; CAPSULE lowers it from 18 to 12.
                    int pickFrom = 18;
                    if (style == Style.CAPSULE) {
                        pickFrom = 12;
                    }

                    // changed is called again for each remembered callback instead of reusing one
                    // result, since every call compares settings against its own slot and records
                    // it there.
                    boolean composableStale = composer1.changed(themeSettings);
                    Object obj = composer1.rememberedValue();

                    NoArgFunction composable;
                    // Rebuilds when settings differs from what this slot last saw or nothing is
                    // stored yet; otherwise the earlier instance is reused, so the slider receives
                    // the same callback object across recompositions.
                    if (composableStale || obj == canary) {
                        // Bound reference to settings.flushSettings; the trailing byte (4 here,
                        // then 8, 9, 5, 6 and 7 for the later sliders) is the only argument that
                        // differs between these references.
                        BoundMethodReference c3Function = new BoundMethodReference(
                            0,
                            themeSettings,
                            ThemeSettings.class,
                            "flushSettings",
                            "flushSettings()V",
                            0,
                            (byte) 4
                        );
                        obj = (Object) c3Function;
                        composer1.updateRememberedValue(obj);
                    }
                    // The remembered slot is untyped, so the value is cast back through
                    // ReferenceFunction to the NoArgFunction that labeledSlider takes.
                    composable = (NoArgFunction) (ReferenceFunction) ((Object) obj);

                    boolean actions2Stale = composer1.changed(themeSettings);
                    Object obj2 = composer1.rememberedValue();

                    ActionFunction actions2;
                    if (actions2Stale || obj2 == canary) {
                        // Across this method no two SettingsUpdateAction instances share a kind:
                        // this branch uses 20 and 2, then 3 through 10, then 0 and 1, two per
                        // slider.
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 20);
                        obj2 = actions;
                        actions.settings = themeSettings;
                        // Orders the write of settings before the store that publishes the action
                        // through updateRememberedValue, so whoever reads the slot never sees the
                        // action without its settings.
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj2);
                    }
                    // Either the action just built or the one stored on an earlier composition
                    // when settings was unchanged.
                    actions2 = (ActionFunction) obj2;

                    boolean actions3Stale = composer1.changed(themeSettings);
                    Object obj3 = composer1.rememberedValue();

                    ActionFunction actions3;
                    if (actions3Stale || obj3 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 2);
                        obj3 = actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj3);
                    }
                    actions3 = (ActionFunction) obj3;

                    // Every labeledSlider call here passes its arguments in the same layout:
                    // label, current value, three ints, a suffix or null, false, the flush
                    // reference, the first action, two nulls, the second action, the composer,
                    // then three ints passed through unchanged.
                    ThemedComponents.labeledSlider("整体尺寸", bodySize, pickFrom, 29, 0, " dp", false, composable, actions2, null, null, actions3, composer1, 196614, 0, 1616);

                    Marker globalKeys = ConfigProvider.settingsStore;
                    // A fresh ValueStore is created for each slider that reads through one, each
                    // wrapping the same prefs.
                    ValueStore pref = BatteryIndicatorUtils.createPrefsHolder(prefs);
                    // A missing weight_v2 defaults to 100 before clampWeight bounds it.
                    int iconWeight = UiHelpers.clampWeight(pref.getInt("weight_v2", 100));

                    boolean actions4Stale = composer1.changed(themeSettings);
                    Object obj5 = composer1.rememberedValue();

                    NoArgFunction actions4;
                    if (actions4Stale || obj5 == canary) {
                        BoundMethodReference c3Function = new BoundMethodReference(
                            0,
                            themeSettings,
                            ThemeSettings.class,
                            "flushSettings",
                            "flushSettings()V",
                            0,
                            (byte) 8
                        );
                        obj5 = c3Function;
                        composer1.updateRememberedValue(obj5);
                    }

                    // Same slot-to-function cast as for the first slider's reference.
                    actions4 = (NoArgFunction) (ReferenceFunction) obj5;

                    boolean actions5Stale = composer1.changed(themeSettings);
                    Object obj6 = composer1.rememberedValue();

                    ActionFunction actions5;
                    if (actions5Stale || obj6 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 3);
                        obj6 = actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj6);
                    }

                    actions5 = (ActionFunction) obj6;

                    boolean actions6Stale = composer1.changed(themeSettings);
                    Object obj7 = composer1.rememberedValue();

                    ActionFunction actions6;
                    if (actions6Stale || obj7 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 4);
                        obj7 = actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj7);
                    }

                    actions6 = (ActionFunction) obj7;

                    // Unlike the first slider, this one and all later ones pass null instead of
                    // the dp suffix, with 80, 180 and 5 as their three ints.
                    ThemedComponents.labeledSlider("圆环与信号点粗细", iconWeight, 80, 180, 5, null, false, actions4, actions5, null, null, actions6, composer1, 28038, 0, 1632);

                    // wifi_scale defaults to 100 and is bounded by clampScalePercent, the helper
                    // also used for technology_scale_v2.
                    int wifiSize = UiHelpers.clampScalePercent(prefs.getInt("wifi_scale", 100));

                    boolean wifiDispatcherStale = composer1.changed(themeSettings);
                    Object obj8 = composer1.rememberedValue();

                    NoArgFunction wifiDispatcher;
                    if (wifiDispatcherStale || obj8 == canary) {
                        BoundMethodReference c3Function = new BoundMethodReference(
                            0,
                            themeSettings,
                            ThemeSettings.class,
                            "flushSettings",
                            "flushSettings()V",
                            0,
                            (byte) 9
                        );
                        obj8 = (Object) c3Function;
                        composer1.updateRememberedValue(obj8);
                    }

                    wifiDispatcher = (NoArgFunction) (ReferenceFunction) obj8;

                    boolean wifiAction1Stale = composer1.changed(themeSettings);
                    Object obj9 = composer1.rememberedValue();

                    ActionFunction wifiAction1;
                    if (wifiAction1Stale || obj9 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 5);
                        obj9 = actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj9);
                    }

                    wifiAction1 = (ActionFunction) obj9;

                    boolean wifiAction2Stale = composer1.changed(themeSettings);
                    Object obj10 = composer1.rememberedValue();

                    ActionFunction wifiAction2;
                    if (wifiAction2Stale || obj10 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 6);
                        obj10 = actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj10);
                    }

                    wifiAction2 = (ActionFunction) obj10;

                    // Same argument layout as the weight slider, but with 50 and 150 in place of
                    // 80 and 180.
                    ThemedComponents.labeledSlider("Wi-Fi 大小", wifiSize, 50, 150, 5, null, false, wifiDispatcher, wifiAction1, null, null, wifiAction2, composer1, 28038, 0, 1632);

                    ValueStore wifiPrefs = BatteryIndicatorUtils.createPrefsHolder(prefs);

                    // Unlike the other weight reads, the key and default for this value sit inside
                    // PreferenceHelper.getWifiWeight.
                    int wifiWeight = PreferenceHelper.getWifiWeight(wifiPrefs);
                    boolean wifiWeightDispatcherStale = composer1.changed(themeSettings);
                    Object obj11 = composer1.rememberedValue();

                    NoArgFunction wifiWeightDispatcher;
                    if (wifiWeightDispatcherStale || obj11 == canary) {
                        BoundMethodReference c3Function = new BoundMethodReference(
                            0,
                            themeSettings,
                            ThemeSettings.class,
                            "flushSettings",
                            "flushSettings()V",
                            0,
                            (byte) 5
                        );
                        obj11 = (Object) c3Function;
                        composer1.updateRememberedValue(obj11);
                    }

                    wifiWeightDispatcher = (NoArgFunction) (ReferenceFunction) obj11;

                    boolean wifiWeightAction1Stale = composer1.changed(themeSettings);
                    Object obj12 = composer1.rememberedValue();

                    ActionFunction wifiWeightAction1;
                    if (wifiWeightAction1Stale || obj12 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 7);
                        obj12 = (Object) actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj12);
                    }

                    wifiWeightAction1 = (ActionFunction) obj12;

                    boolean wifiWeightAction2Stale = composer1.changed(themeSettings);
                    Object obj13 = composer1.rememberedValue();

                    ActionFunction wifiWeightAction2;
                    if (wifiWeightAction2Stale || obj13 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 8);
                        obj13 = actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj13);
                    }

                    wifiWeightAction2 = (ActionFunction) obj13;

                    ThemedComponents.labeledSlider("Wi-Fi 粗细", wifiWeight, 80, 180, 5, null, false, wifiWeightDispatcher, wifiWeightAction1, null, null, wifiWeightAction2, composer1, 28038, 0, 1632);

                    ValueStore techPrefs = BatteryIndicatorUtils.createPrefsHolder(prefs);
                    // technology_scale_v2 defaults to 100 when absent.
                    int techScale = UiHelpers.clampScalePercent(techPrefs.getInt("technology_scale_v2", 100));

                    boolean techIncStale = composer1.changed(themeSettings);
                    Object obj14 = composer1.rememberedValue();

                    BoundMethodReference c3Function;
                    if (techIncStale || obj14 == canary) {
                        c3Function = new BoundMethodReference(
                            0,
                            themeSettings,
                            ThemeSettings.class,
                            "flushSettings",
                            "flushSettings()V",
                            0,
                            (byte) 6
                        );
                        obj14 = c3Function;
                        composer1.updateRememberedValue(obj14);
                    }
                    NoArgFunction techInc = (NoArgFunction) (ReferenceFunction) obj14;

                    boolean techInc2Stale = composer1.changed(themeSettings);
                    Object obj15 = composer1.rememberedValue();

                    ActionFunction techInc2;
                    if (techInc2Stale || obj15 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 9);
                        obj15 = actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj15);
                    }
                    techInc2 = (ActionFunction) obj15;

                    boolean techDec2Stale = composer1.changed(themeSettings);
                    Object obj16 = composer1.rememberedValue();

                    ActionFunction techDec2;
                    if (techDec2Stale || obj16 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 10);
                        obj16 = actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(obj16);
                    }

                    techDec2 = (ActionFunction) obj16;

                    ThemedComponents.labeledSlider("网络制式文字大小", techScale, 50, 150, 5, null, false, techInc, techInc2, null, null, techDec2, composer1, 28038, 0, 1632);

                    ValueStore v3techPrefs = BatteryIndicatorUtils.createPrefsHolder(prefs);
                    // technology_weight_v2 defaults to 100 and is clamped by clampWeight, like
                    // weight_v2.
                    int techWeight = UiHelpers.clampWeight(v3techPrefs.getInt("technology_weight_v2", 100));

                    boolean techWeightIncStale = composer1.changed(themeSettings);
                    Object obj17 = composer1.rememberedValue();

                    BoundMethodReference techWeightDispatcher;
                    if (techWeightIncStale || obj17 == canary) {
                        techWeightDispatcher = new BoundMethodReference(
                            0,
                            themeSettings,
                            ThemeSettings.class,
                            "flushSettings",
                            "flushSettings()V",
                            0,
                            (byte) 7
                        );
                        obj17 = techWeightDispatcher;
                        composer1.updateRememberedValue(obj17);
                    }
                    NoArgFunction techWeightInc = (NoArgFunction) (ReferenceFunction) obj17;
                    boolean techWeightInc2Stale = composer1.changed(themeSettings);
                    Object obj18 = composer1.rememberedValue();
                    ActionFunction techWeightInc2;

                    if (techWeightInc2Stale || obj18 == canary) {
                        // Kinds 0 and 1 belong to this last slider, even though they are the
                        // lowest values used.
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 0);
                        obj18 = (Object) actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj18);
                    }

                    techWeightInc2 = (ActionFunction) obj18;
                    boolean techWeightDecStale = composer1.changed(themeSettings);
                    Object obj19 = composer1.rememberedValue();
                    ActionFunction techWeightDec;

                    if (techWeightDecStale || obj19 == canary) {
                        SettingsUpdateAction actions = new SettingsUpdateAction((byte) 1);
                        obj19 = (Object) actions;
                        actions.settings = themeSettings;
                        VarHandle.storeStoreFence();

                        composer1.updateRememberedValue(obj19);
                    }

                    techWeightDec = (ActionFunction) obj19;

                    // Last control of this branch; the slider ranges here repeat those of the
                    // weight slider.
                    ThemedComponents.labeledSlider("网络制式文字粗细", techWeight, 80, 180, 5, null, false, techWeightInc, techWeightInc2, null, null, techWeightDec, composer1, 28038, 0, 1632);
                } else {
                    // Skipping keeps the slots written by the previous composition, so every
                    // remembered callback survives untouched.
                    composer1.skipToGroupEnd();
                }

                // Both branches return Unit whether or not the body ran.
                return unit;
            }

            default: {
                Style style = this.style;
                ThemeSettings themeSettings = this.settings;
                // Read before the skip check, so a null settings throws here even on a pass that
                // would have been skipped.
                SharedPreferences prefs = themeSettings.prefs;

                Composer composer1 = (Composer) composer;
                int constChanged = (Integer) changed;

                // Same skip rule as in case 0.
                if (composer1.shouldExecute(constChanged & ONE, (constChanged & 0b10001) != 16)) {
                    // Each outcome opens a replace group with its own key, and the single endGroup
                    // below closes whichever one was opened, so a change of style swaps the
                    // group's contents instead of mixing slots from both layouts.
                    if (style != Style.CAPSULE) {
                        composer1.startReplaceGroup(-1727502526);
                        // show_percent defaults to false when absent.
                        boolean showPercent = prefs.getBoolean("show_percent", false);
                        boolean percentActionStale = composer1.changed(themeSettings);
                        Object obj5 = composer1.rememberedValue();
                        ActionFunction percentAction;
                        if (percentActionStale || obj5 == canary) {
                            SettingsUpdateAction settingsAction = new SettingsUpdateAction((byte) 11);
                            obj5 = settingsAction;
                            settingsAction.settings = themeSettings;
                            VarHandle.storeStoreFence();

                            composer1.updateRememberedValue(obj5);
                        }
                        percentAction = (ActionFunction) obj5;
                        // Passes no description, unlike the swap toggle further down.
                        ThemedComponents.toggleRow("显示电量数字", showPercent, null, false, percentAction, composer1, 6, 0b1100);
                    } else {
                        // CAPSULE gets an empty group, so no percent toggle is shown.
                        composer1.startReplaceGroup(-2012882340);
                    }

                    composer1.endGroup(false);
                    Marker globalKeys = ConfigProvider.settingsStore;
                    ValueStore prefsHolder = BatteryIndicatorUtils.createPrefsHolder(prefs);
                    // The key and default for the number size live inside
                    // PreferenceHelper.getPercentScale.
                    int fontSize = PreferenceHelper.getPercentScale(prefsHolder);

                    boolean fontSizeDispatcherStale = composer1.changed(themeSettings);
                    Object obj6 = composer1.rememberedValue();
                    NoArgFunction fontSizeDispatcher;

                    if (fontSizeDispatcherStale || obj6 == canary) {
                        // The flush references in this branch carry tags 2 and 3, apart from the 4
                        // to 9 used in case 0.
                        BoundMethodReference c3Function = new BoundMethodReference(
                            0,
                            themeSettings,
                            ThemeSettings.class,
                            "flushSettings",
                            "flushSettings()V",
                            0,
                            (byte) 2
                        );
                        obj6 = (Object) c3Function;
                        composer1.updateRememberedValue(obj6);
                    }

                    fontSizeDispatcher = (NoArgFunction) (ReferenceFunction) obj6;
                    boolean fontSizeAction1Stale = composer1.changed(themeSettings);
                    Object obj7 = composer1.rememberedValue();
                    ActionFunction fontSizeAction1;

                    if (fontSizeAction1Stale || obj7 == canary) {
                        SettingsUpdateAction settingsAction = new SettingsUpdateAction((byte) 12);
                        obj7 = (Object) settingsAction;
                        settingsAction.settings = themeSettings;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(obj7);
                    }

                    fontSizeAction1 = (ActionFunction) obj7;
                    boolean fontSizeAction2Stale = composer1.changed(themeSettings);
                    Object obj8 = composer1.rememberedValue();
                    ActionFunction fontSizeAction2;

                    if (fontSizeAction2Stale || obj8 == canary) {
                        SettingsUpdateAction settingsAction = new SettingsUpdateAction((byte) 13);
                        obj8 = (Object) settingsAction;
                        settingsAction.settings = themeSettings;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(obj8);
                    }

                    fontSizeAction2 = (ActionFunction) obj8;

                    // Uses 70 and 160 where the weight sliders use 80 and 180.
                    ThemedComponents.labeledSlider("数字大小", fontSize, 70, 160, 5, null, false, fontSizeDispatcher, fontSizeAction1, null, null, fontSizeAction2, composer1, 28038, 0, 1632);

                    ValueStore prefsHolder2 = BatteryIndicatorUtils.createPrefsHolder(prefs);
                    // As with the number size, the key and default sit in
                    // PreferenceHelper.getPercentWeight.
                    int numberWeight = PreferenceHelper.getPercentWeight(prefsHolder2);

                    boolean numberWeightDispatcherStale = composer1.changed(themeSettings);
                    Object obj9 = composer1.rememberedValue();
                    NoArgFunction numberWeightDispatcher;
                    if (numberWeightDispatcherStale || obj9 == canary) {
                        BoundMethodReference c3Function = new BoundMethodReference(
                            0,
                            themeSettings,
                            ThemeSettings.class,
                            "flushSettings",
                            "flushSettings()V",
                            0,
                            (byte) 3
                        );
                        obj9 = (Object) c3Function;
                        composer1.updateRememberedValue(obj9);
                    }

                    numberWeightDispatcher = (NoArgFunction) (ReferenceFunction) obj9;

                    boolean numberWeightAction1Stale = composer1.changed(themeSettings);
                    Object obj10 = composer1.rememberedValue();
                    ActionFunction numberWeightAction1;

                    if (numberWeightAction1Stale || obj10 == canary) {
                        SettingsUpdateAction settingsAction = new SettingsUpdateAction((byte) 14);
                        obj10 = (Object) settingsAction;
                        settingsAction.settings = themeSettings;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(obj10);
                    }

                    numberWeightAction1 = (ActionFunction) obj10;

                    boolean numberWeightAction2Stale = composer1.changed(themeSettings);
                    Object obj11 = composer1.rememberedValue();
                    ActionFunction numberWeightAction2;

                    if (numberWeightAction2Stale || obj11 == canary) {
                        SettingsUpdateAction settingsAction = new SettingsUpdateAction((byte) 15);
                        obj11 = (Object) settingsAction;
                        settingsAction.settings = themeSettings;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(obj11);
                    }

                    numberWeightAction2 = (ActionFunction) obj11;

                    // Starts at 50 instead of the 80 used by the other weight sliders.
                    ThemedComponents.labeledSlider("数字粗细", numberWeight, 50, 180, 5, null, false, numberWeightDispatcher, numberWeightAction1, null, null, numberWeightAction2, composer1, 28038, 0, 1632);

                    // Only styles other than DUO and CAPSULE get the swap toggle; those two open
                    // the empty group instead.
                    if (style != Style.DUO && style != Style.CAPSULE) {
                        composer1.startReplaceGroup(-1727483099);
                        // swap_contents defaults to false when absent.
                        boolean swapContents = prefs.getBoolean("swap_contents", false);

                        boolean swapContentsActionStale = composer1.changed(themeSettings);
                        Object obj12 = composer1.rememberedValue();

                        ActionFunction swapContentsAction;
                        if (swapContentsActionStale || obj12 == canary) {
                            SettingsUpdateAction settingsAction = new SettingsUpdateAction((byte) 16);
                            obj12 = (Object) settingsAction;
                            settingsAction.settings = themeSettings;
                            VarHandle.storeStoreFence();
                            composer1.updateRememberedValue(obj12);
                        }

                        swapContentsAction = (ActionFunction) obj12;

                        // Passes a description string and different trailing ints than the percent
                        // toggle.
                        ThemedComponents.toggleRow("交换电量与网络位置", swapContents, "电量移到中央，Wi-Fi / 数据网络制式移到顶部。", false, swapContentsAction, composer1, 390, 0b1000);
                    } else {
                        composer1.startReplaceGroup(-2012246468);
                    }

                    // Closes whichever of the two replace groups was opened above.
                    composer1.endGroup(false);
                } else {
                    composer1.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
