/*
 * Implements one three-argument function object whose body depends on kind, with up to four inputs
 * held in the captured fields, which the creator sets before invoke runs. Kinds 0, 1 and 2 are
 * composable bodies that read a changed bitmask from the third argument, either run or skip their
 * group, and return UnitValue. Kind 2 lays out a column of sliders, toggles and a choice bound to
 * a DeviceStatus, and each change callback is a lambda object that captures the StatusBarEditor.
 * Any other kind builds and returns a cursor-drawing modifier for a text field. Callbacks are
 * cached in composer slots and rebuilt only when their inputs change.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class NetworkSettingsContent implements RangeFunction {
    public Object capturedFirst;
    public Object capturedSecond;
    public Object capturedThird;
    public Object capturedFourth;
    /**
     * Selects the body that invoke runs; any value other than 0, 1 or 2 selects the cursor
     * modifier branch.
     */
    public final byte kind;

    public NetworkSettingsContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // Bit value ORed into changed when the composer reports the first argument as changed; 2
        // is used when it is not.
        int changedFlag = 4;
        // Sentinel that rememberedValue returns for an empty slot; each cached object below is
        // created when its slot holds it.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        boolean enabled = true;
        switch (kind) {
            case 0:
                {
                    Object targetState = this.capturedFirst;
                    StateList visibleStates = (StateList) this.capturedSecond;
                    TransitionScope rootScope = (TransitionScope) this.capturedThird;
                    ContentLambda content = (ContentLambda) this.capturedFourth;
                    VisibilityScope scope = (VisibilityScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    // The first argument's change state is worked out here only when bit values 2
                    // and 4 are both clear. Bit 8 selects an instance check instead of an equality
                    // check; for example changed = 0 becomes 2 for an unchanged scope and 4 for a
                    // changed one.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? !composer.changed(scope) : !composer.changedInstance(scope)) ? 2 : changedFlag;
                    }
                    // The second argument is false only when the 0x13 bits equal 18, that is bit
                    // values 2 and 16 set with 1 clear; for example changed = 18 gives false,
                    // while 19 and 20 give true.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The dispose callback is rebuilt whenever the state list, the target
                        // state or the root scope changes, so it captures the current three.
                        boolean invalid = composer.changed(visibleStates) | composer.changedInstance(targetState)
                                | composer.changedInstance(rootScope);
                        Object onDispose = composer.rememberedValue();
                        // The empty-sentinel test makes creation happen even when none of the
                        // inputs is marked changed.
                        if (invalid || onDispose == empty) {
                            EffectLambdas effect = new EffectLambdas((byte) 2);
                            onDispose = effect;
                            effect.capturedFirst = visibleStates;
                            effect.capturedSecond = targetState;
                            effect.capturedThird = rootScope;
                            // Orders the stores to the new object's captured fields before the
                            // store that hands it to the composer.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onDispose);
                        }
                        Effects.disposableEffect(scope, targetState, (ActionFunction) onDispose, composer);
                        StateMap sizeMap = rootScope.sizeMap;
                        // Records this scope's size under its target state in the root scope's
                        // shared map; the cast requires scope to be a SizeHolder and throws
                        // ClassCastException otherwise.
                        sizeMap.put(targetState, ((SizeHolder) scope).size);
                        Object contentScope = composer.rememberedValue();
                        // Unlike the callback above, the ContentScope has no inputs to check, so
                        // it is created only when its slot is empty and is never rebuilt.
                        if (contentScope == empty) {
                            contentScope = new ContentScope();
                            composer.updateRememberedValue(contentScope);
                        }
                        content.invoke((ContentScope) contentScope, targetState, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Renders a labelled row whose label comes from invoking labelSource with the
                    // composer on every executed pass.
                    BiActionFunction labelSource = (BiActionFunction) this.capturedFirst;
                    RangeFunction trailingContent = (RangeFunction) this.capturedThird;
                    NoArgFunction onClick = (NoArgFunction) this.capturedFourth;
                    RowLayoutScope row = (RowLayoutScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    if ((changed & 6) == 0) {
                        // Unlike kind 0 there is no instance check; only composer.changed(row)
                        // decides between 2 and 4.
                        changed |= !composer.changed(row) ? 2 : changedFlag;
                    }
                    // Same rule as kind 0: the second argument is false only when the 0x13 bits
                    // equal 18.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) == 18 ? false : enabled)) {
                        String label = (String) labelSource.invoke(composer, 0);
                        // Because the label is recomputed on every executed pass, the blank check
                        // runs each time before rendering.
                        if (TextChecks.isBlank(label)) {
                            Checks.fail("Label must not be blank");
                        }
                        // Shifting by 9 and masking with 0x1c00 moves changed bit values 2, 4 and
                        // 8 to 1024, 2048 and 4096, while bits 1 and 16 are dropped; for example
                        // changed = 4 becomes 2048.
                        UiKit.labelRow.render(label, Boolean.TRUE, row, trailingContent, onClick, composer,
                                changed << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 captures the device state, the editor that applies changes, the
                    // indicator layout style and the list of network type options.
                    DeviceStatus state = (DeviceStatus) this.capturedFirst;
                    StatusBarEditor editor = (StatusBarEditor) this.capturedSecond;
                    Style layout = (Style) this.capturedThird;
                    List networkTypes = (List) this.capturedFourth;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    // This kind tests mask 0x11 against 16 and never reads the first argument, so
                    // no change bits are computed for it; for example changed = 16 skips and
                    // changed = 17 runs.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Each row below follows one pattern: read a field from state, fetch the
                        // next slot, and build a lambda object of a fixed kind that captures
                        // editor when the editor instance changed or the slot is empty, then pass
                        // it to the row as its change callback.
                        int batteryLevel = state.batteryLevel;
                        SliderStyle rangeStyle = SliderStyles.RANGE_STYLE;
                        boolean batteryInvalid = composer.changedInstance(editor);
                        Object onBatteryChange = composer.rememberedValue();
                        if (batteryInvalid || onBatteryChange == empty) {
                            EditorLambdas batteryLambda = new EditorLambdas((byte) 11);
                            onBatteryChange = batteryLambda;
                            batteryLambda.capturedFirst = editor;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onBatteryChange);
                        }
                        // The battery slider is bounded to 0 to 100 and uses the range style,
                        // while the level sliders below use the level style.
                        SettingRows.slider("\u7535\u91cf", batteryLevel, 0, 100, 0, null, false, null, null, null,
                                rangeStyle, (ActionFunction) onBatteryChange, composer, 3462, 6, 1008);
                        boolean charging = state.charging;
                        boolean chargingInvalid = composer.changedInstance(editor);
                        Object onChargingChange = composer.rememberedValue();
                        if (chargingInvalid || onChargingChange == empty) {
                            EditorLambdas chargingLambda = new EditorLambdas((byte) 0);
                            onChargingChange = chargingLambda;
                            chargingLambda.capturedFirst = editor;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onChargingChange);
                        }
                        // Each toggle row passes null and false as its third and fourth arguments,
                        // so only the label, the value and the callback vary between toggles.
                        SettingRows.toggle("\u5145\u7535", charging, null, false, (ActionFunction) onChargingChange,
                                composer, 6, 12);
                        boolean powerSaving = state.powerSaving;
                        boolean powerSavingInvalid = composer.changedInstance(editor);
                        Object onPowerSavingChange = composer.rememberedValue();
                        if (powerSavingInvalid || onPowerSavingChange == empty) {
                            EditorLambdas powerSavingLambda = new EditorLambdas((byte) 1);
                            onPowerSavingChange = powerSavingLambda;
                            powerSavingLambda.capturedFirst = editor;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onPowerSavingChange);
                        }
                        SettingRows.toggle("\u7701\u7535\u6a21\u5f0f", powerSaving, null, false,
                                (ActionFunction) onPowerSavingChange, composer, 6, 12);
                        boolean performanceMode = state.performanceMode;
                        boolean performanceInvalid = composer.changedInstance(editor);
                        Object onPerformanceChange = composer.rememberedValue();
                        if (performanceInvalid || onPerformanceChange == empty) {
                            EditorLambdas performanceLambda = new EditorLambdas((byte) 2);
                            onPerformanceChange = performanceLambda;
                            performanceLambda.capturedFirst = editor;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onPerformanceChange);
                        }
                        SettingRows.toggle("\u6027\u80fd\u6a21\u5f0f", performanceMode, null, false,
                                (ActionFunction) onPerformanceChange, composer, 6, 12);
                        boolean wifiEnabled = state.wifiEnabled;
                        boolean wifiInvalid = composer.changedInstance(editor);
                        Object onWifiChange = composer.rememberedValue();
                        if (wifiInvalid || onWifiChange == empty) {
                            EditorLambdas wifiLambda = new EditorLambdas((byte) 3);
                            onWifiChange = wifiLambda;
                            wifiLambda.capturedFirst = editor;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onWifiChange);
                        }
                        SettingRows.toggle("Wi-Fi", wifiEnabled, null, false, (ActionFunction) onWifiChange, composer,
                                6, 12);
                        int wifiLevel = state.wifiLevel;
                        // The Wi-Fi level slider is enabled only while wifiEnabled is true, is
                        // bounded to 0 to 3 and has an empty suffix, unlike the "/4" of the SIM
                        // sliders.
                        boolean wifiLevelEnabled = state.wifiEnabled;
                        SliderStyle levelStyle = SliderStyles.LEVEL_STYLE;
                        boolean wifiLevelInvalid = composer.changedInstance(editor);
                        Object onWifiLevelChange = composer.rememberedValue();
                        if (wifiLevelInvalid || onWifiLevelChange == empty) {
                            EditorLambdas wifiLevelLambda = new EditorLambdas((byte) 4);
                            onWifiLevelChange = wifiLevelLambda;
                            wifiLevelLambda.capturedFirst = editor;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onWifiLevelChange);
                        }
                        SettingRows.slider("Wi-Fi \u5f3a\u5ea6\uff080~3 \u7ea7\uff09", wifiLevel, 0, 3, 0, "",
                                wifiLevelEnabled, null, null, null, levelStyle, (ActionFunction) onWifiLevelChange,
                                composer, 200070, 6, 912);
                        boolean dualSim = state.dualSim;
                        boolean dualSimInvalid = composer.changedInstance(editor);
                        Object onDualSimChange = composer.rememberedValue();
                        if (dualSimInvalid || onDualSimChange == empty) {
                            EditorLambdas dualSimLambda = new EditorLambdas((byte) 5);
                            onDualSimChange = dualSimLambda;
                            dualSimLambda.capturedFirst = editor;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onDualSimChange);
                        }
                        SettingRows.toggle("\u53cc\u5361", dualSim, null, false, (ActionFunction) onDualSimChange,
                                composer, 6, 12);
                        // The dual-SIM and single-SIM rows read different numbers of slots, so
                        // each shape sits in its own replace group with a distinct key and closes
                        // it before the shared rows below.
                        if (state.dualSim) {
                            composer.startReplaceGroup(1730255328);
                            // Signal labels depend on how the indicator dots are laid out
                            int ordinal = layout.ordinal();
                            ValuePair labels;
                            // Ordinal 1 picks one label pair, 2 or 3 another, and any other
                            // ordinal, including 0, the first pair built; for example ordinal 3
                            // fails the inner test and takes the second pair.
                            if (ordinal != 1) {
                                if (ordinal != 2 && ordinal != 3) {
                                    labels = new ValuePair("\u5361\u4e00\u4fe1\u53f7\uff08\u5185\u4fa7\u4e09\u70b9\uff09",
                                            "\u5361\u4e8c\u4fe1\u53f7\uff08\u5916\u4fa7\u56db\u70b9\uff09");
                                } else {
                                    labels = new ValuePair("\u5361\u4e00\u4fe1\u53f7\uff08\u4e0a\u6392\u56db\u70b9\uff09",
                                            "\u5361\u4e8c\u4fe1\u53f7\uff08\u4e0b\u6392\u56db\u70b9\uff09");
                                }
                            } else {
                                labels = new ValuePair("\u5361\u4e00\u4fe1\u53f7\uff08\u5de6\u7ec4\u4e24\u70b9\uff09",
                                        "\u5361\u4e8c\u4fe1\u53f7\uff08\u53f3\u7ec4\u4e24\u70b9\uff09");
                            }
                            // In this branch sim1 reads otherSimLevel and otherSimInService, while
                            // sim2 below reads the bound-SIM fields, the same fields the
                            // single-SIM branch uses.
                            String sim1Label = (String) labels.first;
                            int sim1Signal = state.otherSimLevel;
                            // Negative levels are clamped to 0 before display; for example -1
                            // shows as 0, while 3 passes through.
                            int sim1Level = sim1Signal < 0 ? 0 : sim1Signal;
                            boolean sim1SignalInvalid = composer.changedInstance(editor);
                            Object onSim1SignalChange = composer.rememberedValue();
                            if (sim1SignalInvalid || onSim1SignalChange == empty) {
                                EditorLambdas sim1SignalLambda = new EditorLambdas((byte) 6);
                                onSim1SignalChange = sim1SignalLambda;
                                sim1SignalLambda.capturedFirst = editor;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(onSim1SignalChange);
                            }
                            // Both SIM sliders use a 0 to 4 range with the "/4" suffix and are
                            // passed false where the Wi-Fi level slider passes wifiEnabled.
                            SettingRows.slider(sim1Label, sim1Level, 0, 4, 0, "/4", false, null, null, null, levelStyle,
                                    (ActionFunction) onSim1SignalChange, composer, 200064, 6, 976);
                            // The toggle receives the negation of the in-service flag, so true
                            // here means the SIM is not in service.
                            boolean sim1NoService = !state.otherSimInService;
                            boolean sim1ServiceInvalid = composer.changedInstance(editor);
                            Object onSim1ServiceChange = composer.rememberedValue();
                            if (sim1ServiceInvalid || onSim1ServiceChange == empty) {
                                EditorLambdas sim1ServiceLambda = new EditorLambdas((byte) 7);
                                onSim1ServiceChange = sim1ServiceLambda;
                                sim1ServiceLambda.capturedFirst = editor;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(onSim1ServiceChange);
                            }
                            SettingRows.toggle("\u5361\u4e00\u65e0\u670d\u52a1", sim1NoService, null, false,
                                    (ActionFunction) onSim1ServiceChange, composer, 6, 12);
                            // The second label of the chosen pair goes with sim2, and the first
                            // went with sim1.
                            String sim2Label = (String) labels.second;
                            int sim2Signal = state.boundSimLevel;
                            int sim2Level = sim2Signal < 0 ? 0 : sim2Signal;
                            boolean sim2SignalInvalid = composer.changedInstance(editor);
                            Object onSim2SignalChange = composer.rememberedValue();
                            if (sim2SignalInvalid || onSim2SignalChange == empty) {
                                EditorLambdas sim2SignalLambda = new EditorLambdas((byte) 8);
                                onSim2SignalChange = sim2SignalLambda;
                                sim2SignalLambda.capturedFirst = editor;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(onSim2SignalChange);
                            }
                            SettingRows.slider(sim2Label, sim2Level, 0, 4, 0, "/4", false, null, null, null, levelStyle,
                                    (ActionFunction) onSim2SignalChange, composer, 200064, 6, 976);
                            boolean sim2NoService = !state.boundSimInService;
                            boolean sim2ServiceInvalid = composer.changedInstance(editor);
                            Object onSim2ServiceChange = composer.rememberedValue();
                            if (sim2ServiceInvalid || onSim2ServiceChange == empty) {
                                EditorLambdas sim2ServiceLambda = new EditorLambdas((byte) 12);
                                onSim2ServiceChange = sim2ServiceLambda;
                                sim2ServiceLambda.capturedFirst = editor;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(onSim2ServiceChange);
                            }
                            SettingRows.toggle("\u5361\u4e8c\u65e0\u670d\u52a1", sim2NoService, null, false,
                                    (ActionFunction) onSim2ServiceChange, composer, 6, 12);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1731151879);
                            // Here boundSimLevel goes to the slider as read, with no clamp to 0.
                            int signal = state.boundSimLevel;
                            boolean signalInvalid = composer.changedInstance(editor);
                            Object onSignalChange = composer.rememberedValue();
                            if (signalInvalid || onSignalChange == empty) {
                                EditorLambdas signalLambda = new EditorLambdas((byte) 13);
                                onSignalChange = signalLambda;
                                signalLambda.capturedFirst = editor;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(onSignalChange);
                            }
                            SettingRows.slider("\u4fe1\u53f7", signal, 0, 4, 0, "/4", false, null, null, null,
                                    levelStyle, (ActionFunction) onSignalChange, composer, 200070, 6, 976);
                            boolean noService = !state.boundSimInService;
                            boolean serviceInvalid = composer.changedInstance(editor);
                            Object onServiceChange = composer.rememberedValue();
                            if (serviceInvalid || onServiceChange == empty) {
                                EditorLambdas serviceLambda = new EditorLambdas((byte) 14);
                                onServiceChange = serviceLambda;
                                serviceLambda.capturedFirst = editor;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(onServiceChange);
                            }
                            SettingRows.toggle("\u65e0\u670d\u52a1", noService, null, false,
                                    (ActionFunction) onServiceChange, composer, 6, 12);
                            composer.endGroup(false);
                        }
                        // The mobile data toggle takes its value from state.hasSim, and its
                        // callback is a ToggleLambdas rather than an EditorLambdas.
                        boolean mobileData = state.hasSim;
                        boolean mobileDataInvalid = composer.changedInstance(editor);
                        Object onMobileDataChange = composer.rememberedValue();
                        if (mobileDataInvalid || onMobileDataChange == empty) {
                            ToggleLambdas mobileDataLambda = new ToggleLambdas((byte) 28);
                            onMobileDataChange = mobileDataLambda;
                            mobileDataLambda.capturedFirst = editor;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onMobileDataChange);
                        }
                        SettingRows.toggle("\u6570\u636e\u7f51\u7edc", mobileData, null, false,
                                (ActionFunction) onMobileDataChange, composer, 6, 12);
                        // List.indexOf returns -1 when detailText is not among the options, and
                        // that -1 is passed as the selected index.
                        int selectedIndex = networkTypes.indexOf(state.detailText);
                        boolean editable = editor.isEditable();
                        // A placeholder string is supplied only when detailText is blank;
                        // otherwise null is passed.
                        String placeholder = TextChecks.isBlank(state.detailText) ? "\u672a\u9009\u62e9" : null;
                        // This callback also captures the options list, so it is rebuilt when
                        // either the editor instance or the list instance changes.
                        boolean networkTypeInvalid = composer.changedInstance(editor)
                                | composer.changedInstance(networkTypes);
                        Object onNetworkTypeChange = composer.rememberedValue();
                        if (networkTypeInvalid || onNetworkTypeChange == empty) {
                            ChoiceLambdas networkTypeLambda = new ChoiceLambdas((byte) 1);
                            onNetworkTypeChange = networkTypeLambda;
                            networkTypeLambda.capturedFirst = editor;
                            networkTypeLambda.capturedSecond = networkTypes;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onNetworkTypeChange);
                        }
                        // Editability is read from editor.isEditable() on each executed pass and
                        // is not among the callback's rebuild conditions.
                        SettingRows.choice("\u6570\u636e\u7f51\u7edc\u5236\u5f0f", networkTypes, selectedIndex, editable,
                                placeholder, false, (ActionFunction) onNetworkTypeChange, composer, 6, 32);
                        boolean airplaneMode = state.airplaneMode;
                        boolean airplaneInvalid = composer.changedInstance(editor);
                        Object onAirplaneChange = composer.rememberedValue();
                        if (airplaneInvalid || onAirplaneChange == empty) {
                            ToggleLambdas airplaneLambda = new ToggleLambdas((byte) 29);
                            onAirplaneChange = airplaneLambda;
                            airplaneLambda.capturedFirst = editor;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onAirplaneChange);
                        }
                        SettingRows.toggle("\u98de\u884c\u6a21\u5f0f", airplaneMode, null, false,
                                (ActionFunction) onAirplaneChange, composer, 6, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Any kind other than 0, 1 and 2 lands here, with the captured brush, field
                    // state, text value and offset mapping and with p1 as the modifier to extend.
                    // The changed mask in p3 is not read, and the result is a modifier rather than
                    // UnitValue.
                    SolidBrush brush = (SolidBrush) this.capturedFirst;
                    FieldState fieldState = (FieldState) this.capturedSecond;
                    TextFieldValue value = (TextFieldValue) this.capturedThird;
                    long selection = value.selection;
                    OffsetMapping offsetMapping = (OffsetMapping) this.capturedFourth;
                    Combinable modifier = (Combinable) p1;
                    Composer composer = (Composer) p2;
                    // The outer replace group opened here is closed at the end, whichever branch
                    // runs.
                    composer.startReplaceGroup(-84507373);
                    boolean blinkEnabled = (Boolean) composer.consume(CompositionLocals.cursorBlinkEnabled);
                    // The blink holder is recreated whenever the blink-enabled local changes, and
                    // each new one starts with an empty job reference and alpha 0.
                    boolean blinkChanged = composer.changedValue(blinkEnabled);
                    Object remembered = composer.rememberedValue();
                    if (blinkChanged || remembered == empty) {
                        CursorBlink created = new CursorBlink();
                        remembered = created;
                        created.blinkEnabled = blinkEnabled;
                        created.job = new AtomicReference<>(null);
                        created.alpha = new MutableFloatState(0.0F);
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    CursorBlink cursorBlink = (CursorBlink) remembered;
                    // False only when brush is non-null and its color equals 16; a null brush
                    // counts as specified.
                    boolean brushSpecified = !(brush != null && brush.color == 16L);
                    Combinable result;
                    // The cursor is drawn only while focused with a collapsed selection
                    if (((WindowInfo) composer.consume(CompositionLocals.windowInfo)).isWindowFocused()
                            && fieldState.hasFocus() && TextRangeValue.isCollapsed(selection) && brushSpecified) {
                        // The blink effect is cached per CursorBlink instance and is launched with
                        // the text and the boxed selection range.
                        composer.startReplaceGroup(-707487962);
                        AnnotatedText text = value.text;
                        TextRangeValue range = TextRangeValue.box(selection);
                        boolean cursorChanged = composer.changedInstance(cursorBlink);
                        Object blinkEffect = composer.rememberedValue();
                        if (cursorChanged || blinkEffect == empty) {
                            blinkEffect = new SuspendLambdas(cursorBlink, null, (byte) 7);
                            composer.updateRememberedValue(blinkEffect);
                        }
                        Effects.launchedEffect(text, range, (BiActionFunction) blinkEffect, composer);
                        // The draw callback captures five values and is rebuilt when any of them
                        // differs: instance checks for the blink holder, the mapping and the field
                        // state, and equality checks for the value and the brush.
                        boolean drawInvalid = composer.changedInstance(cursorBlink)
                                | composer.changedInstance(offsetMapping) | composer.changed(value)
                                | composer.changedInstance(fieldState) | composer.changed(brush);
                        Object onDraw = composer.rememberedValue();
                        if (drawInvalid || onDraw == empty) {
                            DrawLambdas draw = new DrawLambdas((byte) 1);
                            onDraw = draw;
                            draw.capturedSecond = cursorBlink;
                            draw.capturedThird = offsetMapping;
                            draw.capturedFirst = value;
                            draw.capturedFourth = fieldState;
                            draw.capturedFifth = brush;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onDraw);
                        }
                        // Wraps the incoming modifier with the draw callback; the result is
                        // returned after the outer group ends.
                        result = UiKit.drawWith(modifier, (ActionFunction) onDraw);
                        composer.endGroup(false);
                    } else {
                        // This branch still opens and closes an empty group with its own key, so
                        // both branches leave exactly one group inside the outer one.
                        composer.startReplaceGroup(-705473241);
                        composer.endGroup(false);
                        // Without a visible cursor this returns NoOpModifier.INSTANCE instead of a
                        // wrapped p1.
                        result = NoOpModifier.INSTANCE;
                    }
                    composer.endGroup(false);
                    return result;
                }
        }
    }
}
