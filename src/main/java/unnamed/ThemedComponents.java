/*
 * Builds themed widgets on a Composer: a button, an option label, an HSV color picker, a labeled
 * slider, a link, text rows and a toggle row. Each composable entry point (all but applyHsv and
 * stripAlpha) follows one protocol. It opens a restart group and folds a change bit pair per
 * argument into a $dirty mask. It then runs the body or skips to the group end. Finally it closes
 * the group and, when handed a ScopeUpdate, stores a scope object holding its arguments. Bodies
 * cache derived objects in remembered slots keyed by change checks, and they pass shifted slices
 * of $dirty to callees.
 */
package unnamed;

import android.graphics.Color;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Holds only static members, so its functions are used without creating instances.
 */
public abstract class ThemedComponents {
    /**
     * Shared RoundedShape with all four values 20.0F. tintedLabelContent and Toggles.toggle
     * receive it as their shape, and labeledSlider uses it when its shape argument is defaulted.
     */
    public static final RoundedShape defaultShape = new RoundedShape(20.0F, 20.0F, 20.0F, 20.0F);

    /**
     * Emits a full-width button padded by 20 whose colors are ButtonDefaults' filled set when
     * accent is true and the outlined set otherwise. Bit 4 of defaults means accent was omitted,
     * and it then resolves to false. label and enabled are not compared through the composer here,
     * so their $dirty slots hold only what the caller put in changed.
     */
    public static final void shapedButton(String label, boolean enabled, boolean accent, NoArgFunction onClick, Composer composer, int changed, int defaults) {
        // The discarded getClass() call throws NullPointerException for a null onClick before any
        // group is opened; label gets no such check.
        onClick.getClass();
        composer.startRestartGroup(702499929);
        // 0x30 sets both low bits of slot 1 (bits 4-5). That both-bits pattern is what this file
        // writes for arguments it does not compare.
        int $dirty = changed | 0x30;
        int accentDefault = defaults & 4;
        if (accentDefault != 0) {
            // Same result as OR-ing 0x180 into $dirty, because $dirty is still changed | 0x30 at
            // this point; slot 2 (accent) gets the both-bits pattern.
            $dirty = changed | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            // Compares accent only when the caller left its slot (0x180) empty; otherwise the
            // caller's own verdict stands. 256 marks changed, 128 unchanged.
            $dirty |= composer.changedBoolean(accent) ? 256 : 128;
        }
        $dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        // The masked value equals 1170 (bits 1, 4, 7, 10) only when bit 0 is clear and every slot
        // has its low unchanged bit set. A compared argument that changed sets only the higher bit
        // of its slot, breaking the match so the body runs. Example: changed 0 with accent and
        // onClick unchanged gives 0x4b0. After the mask that is 0x490, which lacks bit 1 because
        // label is never compared, so the body runs.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            if (accentDefault != 0) {
                accent = false;
            }
            // Fill-width modifier with 20 of padding, passed as the button's modifier.
            Combinable padded = ArrangeUtil.padding(Sizing.fillWidth, 20.0F);
            ButtonColors colors;
            if (accent) {
                // The two branches open groups with distinct keys so the composer can tell which
                // color source was used last time; the single endReplaceableGroup below closes
                // whichever one was opened.
                composer.startReplaceableGroup(792575474);
                colors = ButtonDefaults.filledColors(composer);
            } else {
                composer.startReplaceableGroup(792576939);
                colors = ButtonDefaults.outlinedColors(composer);
            }
            composer.endReplaceableGroup(false);
            enabled = true;
            // $dirty >> 6 & 0x70 moves onClick's slot from bits 10-12 down to bits 4-6, the
            // callee's slot for its second argument, where onClick sits. 0xd86 writes the
            // both-bits pattern into the callee's slots 0, 2 and 3.
            ArrangeUtil.button(label, onClick, padded, true, 0.0F, 0.0F, 0.0F, colors, null, null, composer,
                    $dirty >> 6 & 0x70 | 0xd86, 3952);
        } else {
            composer.skipToGroupEnd();
        }
        // A null result means nothing needs a replay hook, and no scope object is built.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeLambda scope = new ComposeLambda();
            scope.tag = label;
            scope.enabled = enabled;
            scope.visible = accent;
            scope.content = onClick;
            // changed and defaults are narrowed for storage, keeping their low 16 and 8 bits
            // respectively.
            scope.flags = (short) changed;
            scope.mode = (byte) defaults;
            // The fence orders the field writes above before the store into block, so whoever
            // reads block sees a fully filled scope.
            VarHandle.storeStoreFence();
            endRestartGroup.block = scope;
        }
    }

    /**
     * Shows a selectable option list through TabUtils.tintedLabelContent. It builds and caches a
     * darkened text look from the current theme, and picks a border style from background
     * luminance. It also picks an accent color from the theme mode, then caches all of them in a
     * ControlColors. Bits 0x10 and 0x20 of defaults mark cyclePrompt and enabled as omitted; they
     * resolve to null and true.
     */
    public static final void tintedLabel(String title, List options, int selectedIndex, boolean wrap, String cyclePrompt, boolean enabled,
            ActionFunction onChange, Composer composer, int changed, int defaults) {
        options.getClass();
        onChange.getClass();
        composer.startRestartGroup(971162982);
        // options is compared only if the caller left slot 1 empty; selectedIndex and wrap are
        // always compared, and title never is.
        int $dirty = ((changed & 0x30) == 0 ? changed | (composer.changed(options) ? 32 : 16) : changed)
                | (composer.changedInt(selectedIndex) ? 256 : 128) | (composer.changedBoolean(wrap) ? 2048 : 1024);
        int promptDefault = defaults & 0x10;
        String prompt;
        if (promptDefault != 0) {
            // A defaulted prompt gets the both-bits pattern in slot 4, so its value does not force
            // a rerun.
            $dirty |= 0x6000;
            prompt = cyclePrompt;
        } else {
            prompt = cyclePrompt;
            $dirty |= composer.changed(cyclePrompt) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            $dirty |= 0x30000;
        } else {
            $dirty |= composer.changedBoolean(enabled) ? 131072 : 65536;
        }
        $dirty |= composer.changedInstance(onChange) ? 1048576 : 524288;
        // Skips only when bit 0 is clear and slots 0-6 (bits 1, 4, 7, 10, 13, 16, 19 in mask
        // 0x92493) all show their unchanged bit, the value 599186.
        if (composer.shouldExecute($dirty & 1, (0x92493 & $dirty) != 599186)) {
            String resolvedDemoText = null;
            if (promptDefault == 0) {
                // A defaulted prompt stays null here; otherwise the caller's text is passed on.
                resolvedDemoText = prompt;
            }
            TextBounds statusTextStyle = null;
            if (enabledDefault != 0) {
                enabled = true;
            }
            MutableLook textTheme = TabUtils.look(composer);
            boolean themeChanged = composer.changed(textTheme);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = Sentinels.EMPTY;
            // The look is rebuilt whenever the theme object reports a change or the slot is still
            // empty on first composition.
            if (themeChanged || rememberedValue == empty) {
                // Each of the three text bounds goes through stripAlpha, which darkens its color;
                // missing secondary or tertiary bounds stay null rather than being derived from
                // the primary.
                TextBounds primary = stripAlpha(textTheme.bounds);
                TextBounds secondarySource = textTheme.secondary;
                TextBounds secondary = secondarySource != null ? stripAlpha(secondarySource) : null;
                TextBounds tertiarySource = textTheme.tertiary;
                TextBounds tertiary = tertiarySource != null ? stripAlpha(tertiarySource) : statusTextStyle;
                // 10.0F is passed as the look's first value alongside the three darkened bounds,
                // and the result replaces the slot's content.
                MutableLook mutableLook = new MutableLook(10.0F, primary, secondary, tertiary);
                composer.updateRememberedValue(mutableLook);
                rememberedValue = mutableLook;
            }
            MutableLook mutableLook2 = (MutableLook) rememberedValue;
            ColorSet colorSet = (ColorSet) composer.consume(ColorSets.LOCAL);
            SelectionStyle defaultSelectionStyle = LinkSupport.selectionStyle(wrap);
            if ((0x2e & 1) != 0) {
                defaultSelectionStyle = LinkSupport.defaultSelection;
            }
            BorderStyle defaultBorder = BorderStyles.defaultStyle;
            LocalKey paletteKey = Palettes.LOCAL;
            // A background luminance below 0.5 counts as dark; for example, 0.3 picks the dark
            // border style and 0.8 the light one.
            boolean dark = ColorMath.luminance(((Palette) composer.consume(paletteKey)).background()) < 0.5F;
            BorderStyle lightBorder = BorderStyles.lightStyle;
            BorderStyle resolvedBackgroundColor = BorderStyles.darkStyle;
            // Both styles are null-checked before either is chosen.
            lightBorder.getClass();
            resolvedBackgroundColor.getClass();
            if (!dark) {
                resolvedBackgroundColor = lightBorder;
            }
            GlassShadow shadow = GlassShadows.shadow;
            if ((0x2e & 0x10) != 0) {
                mutableLook2 = TabUtils.look(composer);
            }
            composer.startReplaceableGroup(913135089);
            ColorTheme themeMode = (ColorTheme) composer.consume(ThemeModes.LOCAL);
            int modeIndex;
            // A missing theme mode maps to -1, which falls to the luminance-based branch below.
            if (themeMode == null) {
                modeIndex = -1;
            } else {
                modeIndex = SwitchMaps.$SwitchMap$unnamed$ColorTheme[themeMode.ordinal()];
            }
            long resolvedBorderColor;
            // Modes whose switch-map entry is 1, 2 or 3 take the palette's accent color; every
            // other mode, and a null one, uses one of two fixed colors chosen by background
            // luminance.
            if (modeIndex != 1 && modeIndex != 2 && modeIndex != 3) {
                if (ColorMath.luminance(((Palette) composer.consume(paletteKey)).background()) < 0.5F) {
                    // The empty groups keep a distinct group key for each luminance branch even
                    // though no content is emitted inside them.
                    composer.startReplaceableGroup(913139643);
                    composer.endReplaceableGroup(false);
                    resolvedBorderColor = -59624127572475904L;
                } else {
                    composer.startReplaceableGroup(913140911);
                    composer.endReplaceableGroup(false);
                    resolvedBorderColor = -4294967296L;
                }
            } else {
                composer.startReplaceableGroup(913137050);
                resolvedBorderColor = ((Palette) composer.consume(paletteKey)).accent();
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(false);
            // The non-short-circuit | makes all six comparisons run on every pass, in the same
            // order, so none is skipped when an earlier one already reports a change.
            boolean changed2 = composer.changed(defaultSelectionStyle) | composer.changedFloat(1.0F) | composer.changed(resolvedBackgroundColor)
                    | composer.changed(shadow) | composer.changed(mutableLook2) | composer.changedLong(resolvedBorderColor);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                defaultSelectionStyle.getClass();
                ControlColors colors = new ControlColors();
                rememberedValue2 = colors;
                colors.selection = defaultSelectionStyle;
                colors.border = resolvedBackgroundColor;
                colors.shadow = shadow;
                colors.look = mutableLook2;
                colors.accentColor = resolvedBorderColor;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue2);
            }
            // The cached ControlColors is reused until one of its six inputs changes.
            ControlColors controlColorState = (ControlColors) rememberedValue2;
            // First flag word: onChange's slot moves from bits 19-21 to 1-3 (callee slot 0).
            // Options and selectedIndex keep slots 1 and 2. 0xc00 fills slot 3. enabled's slot
            // moves from bits 16-18 to 19-21. Second word: the prompt slot moves from bits 13-15
            // to 1-3.
            TabUtils.tintedLabelContent(onChange, options, selectedIndex, title, colorSet, null, enabled, false, false, null, resolvedDemoText, null,
                    defaultShape, null, controlColorState, composer,
                    $dirty >> 18 & 0xe | $dirty & 0x70 | $dirty & 0x380 | 0xc00 | $dirty << 3 & 0x380000, $dirty >> 12 & 0xe | 0x6000);
            // On the run path the scope captures the resolved prompt (null when defaulted); on the
            // skip path it keeps the caller's argument.
            prompt = resolvedDemoText;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            TintedLabelScope scope = new TintedLabelScope();
            scope.text = title;
            scope.items = options;
            scope.selected = selectedIndex;
            scope.checked = wrap;
            scope.subtitle = prompt;
            scope.subtitleEnabled = enabled;
            scope.onSelect = onChange;
            scope.changed = (byte) changed;
            scope.defaultsChanged = (byte) defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.block = scope;
        }
    }

    /**
     * Shows an HSV color editor inside PickerContent. It converts argbInit into a cached
     * hue/saturation/value float array and seeds three float states and a text state from it. It
     * also keeps an editing state, then bundles everything with argbNew and both callbacks into a
     * PickerState for the picker's content lambda.
     */
    public static final void hsvPicker(String label, int argbInit, int argbNew, NoArgFunction onChange, ActionFunction onChanged, Composer composer, int changed) {
        onChange.getClass();
        onChanged.getClass();
        composer.startRestartGroup(1510361623);
        // label and argbNew are compared only when the caller left their slots empty; argbInit and
        // both callbacks are always compared.
        int $dirty = ((changed & 6) == 0 ? (composer.changed(label) ? 4 : 2) | changed : changed) | (composer.changedInt(argbInit) ? 32 : 16);
        $dirty = ((changed & 0x180) == 0 ? $dirty | (composer.changedInt(argbNew) ? 256 : 128) : $dirty)
                | (composer.changedInstance(onChange) ? 2048 : 1024) | (composer.changedInstance(onChanged) ? 16384 : 8192);
        // Skips only when bit 0 is clear and slots 0-4 all show their unchanged bit (mask 0x2493,
        // value 9362).
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            int colorBits = $dirty & 0x70;
            // colorBits equals 32 only when argbInit was compared and found changed; an unchanged
            // 16 or a caller-set both-bits 48 does not trigger a rebuild.
            boolean colorChanged = colorBits == 32;
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = Sentinels.EMPTY;
            if (colorChanged || rememberedValue == empty) {
                float[] hsv = new float[3];
                rememberedValue = hsv;
                // Color.colorToHSV fills hue in degrees 0-360, then saturation and value in 0-1;
                // for example 0xFFFF0000 yields {0, 1, 1}.
                Color.colorToHSV(argbInit, hsv);
                composer.updateRememberedValue(rememberedValue);
            }
            float[] initialFloats = (float[]) rememberedValue;
            Object[] hueKeys = new Object[0];
            // A new HSV array instance (after argbInit changed) rebuilds this factory, so the
            // channel states can be seeded from the new color.
            boolean hueChanged = composer.changedInstance(initialFloats);
            Object hueFactory = composer.rememberedValue();
            if (hueChanged || hueFactory == empty) {
                // The factory tag 0 is the one whose state is used as hueState; tags 1 and 2 below
                // feed saturationState and valueState from the same array.
                HsvChannelFactory factory = new HsvChannelFactory((byte) 0);
                hueFactory = factory;
                factory.hsv = initialFloats;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(hueFactory);
            }
            MutableFloatState hueState = (MutableFloatState) UtilityHelpers.rememberCached(hueKeys, (NoArgFunction) hueFactory, composer, 0);
            Object[] saturationKeys = new Object[0];
            boolean saturationChanged = composer.changedInstance(initialFloats);
            Object saturationFactory = composer.rememberedValue();
            if (saturationChanged || saturationFactory == empty) {
                HsvChannelFactory factory = new HsvChannelFactory((byte) 1);
                saturationFactory = factory;
                factory.hsv = initialFloats;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(saturationFactory);
            }
            MutableFloatState saturationState = (MutableFloatState) UtilityHelpers.rememberCached(saturationKeys, (NoArgFunction) saturationFactory, composer, 0);
            Object[] valueKeys = new Object[0];
            boolean valueChanged = composer.changedInstance(initialFloats);
            Object valueFactory = composer.rememberedValue();
            if (valueChanged || valueFactory == empty) {
                HsvChannelFactory factory = new HsvChannelFactory((byte) 2);
                valueFactory = factory;
                factory.hsv = initialFloats;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(valueFactory);
            }
            MutableFloatState valueState = (MutableFloatState) UtilityHelpers.rememberCached(valueKeys, (NoArgFunction) valueFactory, composer, 0);
            Object[] textKeys = new Object[0];
            // Same test as colorChanged: the text factory is rebuilt only when argbInit is
            // reported changed.
            boolean textChanged = colorBits == 32;
            Object textFactory = composer.rememberedValue();
            if (textChanged || textFactory == empty) {
                ColorTextFactory factory = new ColorTextFactory();
                textFactory = factory;
                factory.color = argbInit;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(textFactory);
            }
            MutableState colorText = (MutableState) UtilityHelpers.rememberCached(textKeys, (NoArgFunction) textFactory, composer, 0);
            Object[] editingKeys = new Object[0];
            Object editingFactory = composer.rememberedValue();
            // Unlike the other factories this one has no change key; it is created once, when the
            // slot is empty.
            if (editingFactory == empty) {
                editingFactory = new StateInitLambda((byte) 10);
                composer.updateRememberedValue(editingFactory);
            }
            MutableState editing = (MutableState) UtilityHelpers.rememberCached(editingKeys, (NoArgFunction) editingFactory, composer, 48);
            PickerState picker = new PickerState((byte) 0);
            picker.saturation = saturationState;
            picker.value = valueState;
            picker.colorText = colorText;
            picker.hue = hueState;
            picker.editing = editing;
            picker.argbNew = argbNew;
            picker.onChange = onChange;
            picker.onChanged = onChanged;
            VarHandle.storeStoreFence();
            // $dirty << 6 & 0x380 moves label's slot from bits 1-3 to 7-9, and $dirty << 15 &
            // 0xe000000 moves onChange's slot from bits 10-12 to 25-27. 6 fills the callee's first
            // slot with the both-bits pattern.
            PickerContent.pickerContent(true, null, label, 0L, 0L, 0L, false, onChange, 0L, 0L, false, 0.0F,
                    ComposableLambdas.lambda(795170713, picker, composer), composer,
                    $dirty << 6 & 0x380 | 6 | $dirty << 15 & 0xe000000, 65274);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            HsvPickerScope scope = new HsvPickerScope();
            scope.text = label;
            scope.color = argbInit;
            scope.max = argbNew;
            scope.onChange = onChange;
            scope.onDone = onChanged;
            scope.changed = (short) changed;
            VarHandle.storeStoreFence();
            endRestartGroup.block = scope;
        }
    }

    /**
     * Writes the color built from the current three channel values into colorHex as a hex string,
     * then sets pickerKey to false; call it after the channel states hold the wanted values.
     */
    public static final void applyHsv(MutableFloatState hueState, MutableFloatState saturationState, MutableFloatState valueState,
            MutableState colorHex, MutableState pickerKey) {
        // Color.HSVToColor with a three-element array returns an opaque ARGB int; hue 0,
        // saturation 1, value 1 gives 0xFFFF0000.
        colorHex.setValue(UtilityHelpers.toHexColorString(Color.HSVToColor(new float[]{hueState.getCurrentValue(), saturationState.getCurrentValue(), valueState.getCurrentValue()})));
        pickerKey.setValue(Boolean.FALSE);
    }

    /**
     * Lays out a column holding a row with the label and the value text, followed by a
     * RangeSliderLayout track with attached semantics. Defaults bits 0x10 through 0x400 mark step,
     * suffix, enabled, onChange, onChanged, formatter and labelShape as omitted. These resolve to
     * 1, "%", true, null, null, null and defaultShape. Flags for the first ten arguments live in
     * $dirty, and those for labelShape and toColor in $dirty1.
     */
    public static final void labeledSlider(String label, int value, int min, int max, int step, String suffix, boolean enabled,
            NoArgFunction onChange, ActionFunction onChanged, ActionFunction formatter, RoundedShape labelShape, ActionFunction toColor,
            Composer composer, int changed, int changed2, int defaults) {
        label.getClass();
        toColor.getClass();
        composer.startRestartGroup(1909235714);
        // label, value and the later callbacks are tracked in three-bit slots starting at bit 1;
        // slots the caller already filled are not compared again.
        int $dirty = ((changed & 6) == 0 ? (composer.changed(label) ? 4 : 2) | changed : changed) | (composer.changedInt(value) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            $dirty |= composer.changedInt(min) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= composer.changedInt(max) ? 2048 : 1024;
        }
        int stepDefault = defaults & 0x10;
        if (stepDefault != 0) {
            $dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            $dirty |= composer.changedInt(step) ? 16384 : 8192;
        }
        int suffixDefault = defaults & 0x20;
        String suffixText;
        if (suffixDefault != 0) {
            $dirty |= 0x30000;
            suffixText = suffix;
        } else {
            suffixText = suffix;
            if ((changed & 0x30000) == 0) {
                $dirty |= composer.changed(suffix) ? 131072 : 65536;
            }
        }
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            $dirty |= 0x180000;
        } else {
            $dirty |= composer.changedBoolean(enabled) ? 1048576 : 524288;
        }
        int onChangeDefault = defaults & 0x80;
        NoArgFunction onChangeValue;
        if (onChangeDefault != 0) {
            $dirty |= 0xc00000;
            onChangeValue = onChange;
        } else {
            onChangeValue = onChange;
            $dirty |= composer.changedInstance(onChange) ? 8388608 : 4194304;
        }
        int onChangedDefault = defaults & 0x100;
        if (onChangedDefault != 0) {
            $dirty |= 0x6000000;
        } else {
            $dirty |= composer.changedInstance(onChanged) ? 67108864 : 33554432;
        }
        int formatterDefault = defaults & 0x200;
        if (formatterDefault != 0) {
            $dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            $dirty |= composer.changedInstance(formatter) ? 536870912 : 268435456;
        }
        int shapeDefault = defaults & 0x400;
        // Second flag word: a defaulted shape gets 6 (both bits of slot 0); toColor in slot 1 is
        // always compared.
        int $dirty1 = (shapeDefault != 0 ? 6 : (changed2 & 6) == 0 ? changed2 | (composer.changed(labelShape) ? 4 : 2) : changed2)
                | (composer.changedInstance(toColor) ? 32 : 16);
        ActionFunction formatterValue;
        ActionFunction onChangedValue;
        RoundedShape shape;
        // Both words must look unchanged to skip: mask 0x12492493 against 306783378 checks bit 0
        // and slots 0-9 of $dirty, and mask 0x13 against 18 checks slots 0-1 of $dirty1.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x13) != 18)) {
            step = stepDefault != 0 ? 1 : step;
            if (suffixDefault != 0) {
                suffixText = "%";
            }
            enabled = enabledDefault != 0 ? true : enabled;
            formatterValue = null;
            if (onChangeDefault != 0) {
                onChangeValue = null;
            }
            onChangedValue = onChangedDefault != 0 ? null : onChanged;
            if (formatterDefault == 0) {
                formatterValue = formatter;
            }
            if (shapeDefault != 0) {
                shape = defaultShape;
            } else {
                shape = labelShape;
            }
            // Isolates onChange's slot. It equals 8388608 only when onChange was compared and
            // changed; a defaulted onChange leaves 0xc00000 there, so it never triggers a rebuild.
            int onChangeBits = 0x1c00000 & $dirty;
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = Sentinels.EMPTY;
            if (onChangeBits == 8388608 || rememberedValue == empty) {
                SliderLabel sliderLabel = new SliderLabel((byte) 1);
                rememberedValue = sliderLabel;
                sliderLabel.onChange = onChangeValue;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue);
            }
            // The effect is keyed on onChangeValue, which is null when onChange was defaulted, and
            // receives the remembered SliderLabel holding that same value.
            Effects.disposableEffect(onChangeValue, (ActionFunction) rememberedValue, composer);
            // The formatter may decline a value by returning null
            String partText;
            if (formatterValue == null || (partText = (String) formatterValue.apply(value)) == null) {
                // Fallback text joins the number and suffix; value 40 with the default suffix
                // gives "40%".
                partText = value + suffixText;
            }
            Combinable emptyModifier = NoOpModifier.INSTANCE;
            // The outer column's modifier comes from the resolved shape applied to the empty
            // modifier.
            Combinable cMerged = ArrangeUtil.withPadding(emptyModifier, shape);
            MeasurePolicy columnPolicy = EasingUtil.rowChildren(ArrangeUtil.arrangeTop, LayoutKeys.rowStart, composer, 0);
            // The compound key hash is narrowed to an int and stored on the node through
            // hashSetter.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposerSnapshot snapshot = composer.snapshot();
            Combinable materialized = Strings.materialize(composer, cMerged);
            LayoutNode.CONSTRUCTOR.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NoArgFunction nodeFactory = LayoutNode.CONSTRUCTOR;
            // On first insertion the node is created from LayoutNode.CONSTRUCTOR; on later passes
            // the existing node is reused and only its properties are set again.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicy = LayoutKeys.measurePolicy;
            NodeUpdates.set(measurePolicy, composer, columnPolicy);
            NodeSetter snapshotSetter = LayoutKeys.snapshotSetter;
            NodeUpdates.set(snapshotSetter, composer, snapshot);
            Integer key = hashCode;
            NodeSetter hashSetter = LayoutKeys.hashSetter;
            NodeUpdates.set(hashSetter, composer, key);
            NodeUpdates.apply(composer);
            NodeSetter modifierSetter = LayoutKeys.modifierSetter;
            NodeUpdates.set(modifierSetter, composer, materialized);
            Combinable fillWidth = Sizing.fillWidth;
            // Inner fill-width row with start arrangement and vertical centering; it reuses the
            // same node factory and setters as the column.
            MeasurePolicy rowPolicy = RowPolicies.rowPolicy(ArrangeUtil.arrangeStart, LayoutKeys.verticalCenter, composer, 6);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            ComposerSnapshot rowSnapshot = composer.snapshot();
            Combinable rowModifier = Strings.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(measurePolicy, composer, rowPolicy);
            NodeUpdates.set(snapshotSetter, composer, rowSnapshot);
            NodeUpdates.set(hashSetter, composer, rowHashCode);
            NodeUpdates.set(modifierSetter, composer, rowModifier);
            LocalKey textKey = TextThemes.LOCAL;
            TextStyleSpec bodyStyle = ((TypographySet) composer.consume(textKey)).bodyStyle();
            // The label receives this modifier with scale 1.0 and fill true, while the value text
            // receives 12 as the first of its four edge values.
            ScaleModifier stepsState3 = new ScaleModifier();
            stepsState3.scale = 1.0F;
            stepsState3.fill = true;
            VarHandle.storeStoreFence();
            int labelBits = $dirty & 0xe;
            TextComponent.text(label, stepsState3, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, labelBits, 0, 131068);
            TextStyleSpec labelStyle3 = ((TypographySet) composer.consume(textKey)).labelStyle();
            long textColor3 = ((Palette) composer.consume(Palettes.LOCAL)).mutedText();
            TextComponent.text(partText, ArrangeUtil.paddingEdges(emptyModifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), textColor3, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, labelStyle3, composer, 48, 0, 131064);
            // Closes the row node; the matching close for the column comes after the slider.
            composer.endReplaceableGroup(true);
            // Position of value between min and max handed to the slider as its current value.
            float fraction = MathUtil.normalize(value, min, max);
            // Track modifier: fill width with 12 as its second edge value, separating it from the
            // label row.
            Combinable paddedTrack = ArrangeUtil.paddingEdges(fillWidth, 0.0F, 12.0F, 0.0F, 0.0F, 13);
            boolean $dirty3 = labelBits == 4 | composer.changed(partText) | onChangeBits == 8388608;
            int minBits = $dirty & 0x380;
            int stepBits = 0xe000 & $dirty;
            int maxBits = $dirty & 0x1c00;
            int toColorBits = $dirty1 & 0x70;
            // The semantics block is rebuilt when the label, text, onChange, onChanged, min, step,
            // max or toColor changed; each term tests that argument's changed bit.
            boolean semanticsChanged = $dirty3 | ($dirty & 0xe000000) == 67108864 | minBits == 256 | stepBits == 16384 | maxBits == 2048
                    | toColorBits == 32;
            Object rememberedValue3 = composer.rememberedValue();
            if (semanticsChanged || rememberedValue3 == empty) {
                SliderSemanticsBlock semantics = new SliderSemanticsBlock();
                rememberedValue3 = semantics;
                semantics.label = label;
                semantics.text = partText;
                semantics.onChange = onChangeValue;
                semantics.onChanged = onChangedValue;
                semantics.min = min;
                semantics.step = step;
                semantics.max = (short) max;
                semantics.onValueChange = toColor;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue3);
            }
            Combinable result = SemanticsModifiers.semantics(paddedTrack, false, (ActionFunction) rememberedValue3);
            FloatRange mathInstance = MathUtil.createFloatPair(min, max);
            // Counts the stops between the ends. min 0, max 100, step 10 gives 100/10 - 1 = 9. A
            // range smaller than one step, such as 0 to 5 with step 10, gives -1 and is clamped to
            // 0. A step of 0 throws ArithmeticException here.
            int steps = (max - min) / step - 1;
            if (steps < 0) {
                steps = 0;
            }
            // The value-change handler depends only on toColor, min, step and max, so changes to
            // the label or callbacks keep the cached block.
            boolean valueChangeChanged = toColorBits == 32 | minBits == 256 | stepBits == 16384 | maxBits == 2048;
            Object rememberedValue4 = composer.rememberedValue();
            if (valueChangeChanged || rememberedValue4 == empty) {
                ValueChangeBlock block = new ValueChangeBlock();
                rememberedValue4 = block;
                block.onValueChange = toColor;
                block.min = min;
                block.step = step;
                block.max = (short) max;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue4);
            }
            // $dirty >> 9 & 0x1c00 moves enabled's slot from bits 19-21 to 10-12. $dirty >> 3 &
            // 0x380000 moves onChange's slot from bits 22-24 to 19-21, matching their positions in
            // render's arguments.
            RangeSliderLayout.render(fraction, (ActionFunction) rememberedValue4, result, enabled, mathInstance, steps, onChangeValue, 23.0F, null, null,
                    0.0F, composer, $dirty >> 9 & 0x1c00 | 0x6000000 | $dirty >> 3 & 0x380000, 16000);
            // Closes the column node opened before the row.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
            // On the skip path the restart scope records the caller's raw arguments instead of
            // resolved defaults.
            onChangedValue = onChanged;
            formatterValue = formatter;
            shape = labelShape;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            LabeledSliderScope scope = new LabeledSliderScope();
            scope.text = label;
            scope.value = value;
            scope.min = min;
            scope.max = (short) max;
            scope.step = (byte) step;
            scope.suffix = suffixText;
            scope.enabled = enabled;
            scope.onChange = onChangeValue;
            scope.onChanged = onChangedValue;
            scope.onFinished = formatterValue;
            scope.shape = shape;
            scope.interactionSource = toColor;
            scope.changed = changed;
            scope.changed2 = (byte) changed2;
            scope.defaults = (short) defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.block = scope;
        }
    }

    /**
     * Shows PickerContent titled with label whose body is a composable lambda carrying url and
     * onClick. All three arguments are null-checked and always compared.
     */
    public static final void clickableLink(String label, String url, NoArgFunction onClick, Composer composer, int changed) {
        label.getClass();
        url.getClass();
        onClick.getClass();
        composer.startRestartGroup(486963233);
        int $dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(url) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // Skips only when bit 0 is clear and slots 0-2 show their unchanged bit (mask 0x93, value
        // 146).
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            ContentLambda content = new ContentLambda((byte) 19);
            content.url = url;
            content.onClick = onClick;
            VarHandle.storeStoreFence();
            PickerContent.pickerContent(true, null, label, 0L, 0L, 0L, false, onClick, 0L, 0L, false, 0.0F,
                    ComposableLambdas.lambda(183750751, content, composer), composer,
                    $dirty << 6 & 0x380 | 6 | $dirty << 18 & 0xe000000, 65274);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ClickableLinkScope scope = new ClickableLinkScope((byte) 1);
            scope.text = label;
            scope.url = url;
            scope.onClick = onClick;
            VarHandle.storeStoreFence();
            endRestartGroup.block = scope;
        }
    }

    /**
     * Draws label with the theme's label style and text color, padded by 20 on the empty modifier.
     */
    public static final void plainText(String label, Composer composer, int changed) {
        label.getClass();
        composer.startRestartGroup(-736454631);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = changed | (composer.changed(label) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        // With one tracked argument the check reduces to bit 0 clear and bit 1 (unchanged) set.
        if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            TextStyleSpec labelStyle = ((TypographySet) composer.consume(TextThemes.LOCAL)).labelStyle();
            long textColor = ((Palette) composer.consume(Palettes.LOCAL)).textColor();
            // label's slot passes straight through as the callee's slot 0, and 0x30 fills slot 1
            // for the fixed modifier.
            TextComponent.text(label, ArrangeUtil.padding(NoOpModifier.INSTANCE, 20.0F), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composer, $dirty & 0xe | 0x30, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            NamedOperation scope = new NamedOperation();
            scope.name = label;
            scope.flags = (byte) changed;
            VarHandle.storeStoreFence();
            endRestartGroup.block = scope;
        }
    }

    /**
     * Lays out a row spaced by 8 holding a title and a fill-width inner row whose content lambda
     * gets subtitle and value. Bit 2 of defaults marks subtitle as omitted, resolving it to null.
     * title and value are not compared, so only the caller's bits cover them.
     */
    public static final void infoRow(String title, String subtitle, SettingValue value, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-253134345);
        int subtitleDefault = defaults & 2;
        int $dirty;
        if (subtitleDefault != 0) {
            $dirty = changed | 0x30;
        } else {
            $dirty = changed | (composer.changed(subtitle) ? 32 : 16);
        }
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            if (subtitleDefault != 0) {
                subtitle = null;
            }
            // The 6 passed as flags fills the callee's first slot with the both-bits pattern.
            MeasurePolicy rowChildren = EasingUtil.rowChildren(ArrangeUtil.spacedBy(8.0F), LayoutKeys.rowStart, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposerSnapshot snapshot = composer.snapshot();
            Combinable emptyModifier = NoOpModifier.INSTANCE;
            Combinable materialized = Strings.materialize(composer, emptyModifier);
            LayoutNode.CONSTRUCTOR.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(LayoutKeys.measurePolicy, composer, rowChildren);
            NodeUpdates.set(LayoutKeys.snapshotSetter, composer, snapshot);
            Integer key = hashCode;
            NodeUpdates.set(LayoutKeys.hashSetter, composer, key);
            // apply runs after the measure policy, snapshot and key setters and before the
            // modifier is set, the same order labeledSlider's outer column uses.
            NodeUpdates.apply(composer);
            NodeUpdates.set(LayoutKeys.modifierSetter, composer, materialized);
            // Flags 54 put the both-bits pattern in titleText's slots 0 and 1, so titleText
            // compares neither the title nor the modifier itself.
            titleText(title, ArrangeUtil.paddingSymmetric(emptyModifier, 8.0F, 0.0F, 2), composer, 54, 0);
            Combinable fillWidth = Sizing.fillWidth;
            SubtitleData content = new SubtitleData((byte) 9);
            content.subtitle = subtitle;
            content.value = value;
            VarHandle.storeStoreFence();
            Rows.row(fillWidth, ComposableLambdas.lambda(-1603567696, content, composer), composer, 24582);
            // Closes the row node opened above.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            InfoRowScope scope = new InfoRowScope((byte) 2);
            scope.title = title;
            scope.subtitle = subtitle;
            scope.value = value;
            scope.defaultsChanged = (byte) defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.block = scope;
        }
    }

    /**
     * Draws label in the theme's title style, with a cached semantics block applied to the
     * modifier. Bit 2 of defaults marks the modifier as omitted.
     */
    public static final void titleText(String label, Combinable modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1356507769);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = changed | (composer.changed(label) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Combinable modifierValue;
        // A defaulted modifier fills its slot and is replaced by NoOpModifier.INSTANCE only on the
        // run path. When skipped, the restart scope gets the caller's argument.
        if (modifierDefault != 0) {
            $dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            $dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // Skips only when bit 0 is clear and slots 0-1 show their unchanged bit (mask 0x13, value
        // 18).
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifierValue = NoOpModifier.INSTANCE;
            }
            // The title style is read through getValue, unlike the label and body styles elsewhere
            // in this file, which come from accessor methods.
            TextStyleSpec titleStyle = (TextStyleSpec) ((TypographySet) composer.consume(TextThemes.LOCAL)).titleStyle.getValue();
            Object rememberedValue = composer.rememberedValue();
            // The semantics holder has no key, so it is created once and reused on every later
            // pass.
            if (rememberedValue == Sentinels.EMPTY) {
                rememberedValue = new TitleModifierHolder((byte) 21);
                composer.updateRememberedValue(rememberedValue);
            }
            TextComponent.text(label, SemanticsModifiers.semantics(modifierValue, false, (ActionFunction) rememberedValue), 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, $dirty & 0xe, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            DeferredCallAction scope = new DeferredCallAction();
            scope.name = label;
            scope.owner = modifierValue;
            scope.flags = changed;
            scope.mode = (byte) defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.block = scope;
        }
    }

    /**
     * Shows a Toggles.toggle with defaultShape for the given state, label and optional subtitle.
     * Bit 4 of defaults marks subtitle as omitted, resolving it to null. label is neither
     * null-checked nor compared, and enabled is not forwarded to the toggle.
     */
    public static final void toggleRow(String label, boolean toggleState, String subtitle, boolean enabled, ActionFunction onToggle,
            Composer composer, int changed, int defaults) {
        onToggle.getClass();
        composer.startRestartGroup(1521091103);
        // toggleState is always compared and then merged with the caller's bits.
        int $dirty = (composer.changedBoolean(toggleState) ? 32 : 16) | changed;
        int subtitleDefault = defaults & 4;
        String subtitleValue;
        if (subtitleDefault != 0) {
            $dirty |= 0x180;
            subtitleValue = subtitle;
        } else if ((changed & 0x180) == 0) {
            subtitleValue = subtitle;
            $dirty |= composer.changed(subtitle) ? 256 : 128;
        } else {
            subtitleValue = subtitle;
        }
        // 0xc00 fills enabled's slot with the both-bits pattern, so enabled never forces a rerun;
        // onToggle is always compared.
        $dirty = $dirty | 0xc00 | (composer.changedInstance(onToggle) ? 16384 : 8192);
        // The scope captures true on the run path and the caller's enabled on the skip path.
        boolean enabledValue = true;
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            // toggleState's slot moves from bits 4-6 to 1-3 and onToggle's from 13-15 to 4-6, and
            // 0x180 fills the label slot. subtitle's slot moves from 7-9 to 16-18, its sixth
            // argument position.
            int flags = $dirty >> 3 & 0xe | $dirty >> 9 & 0x70 | 0x180 | $dirty << 9 & 0x70000;
            Toggles.toggle(toggleState, onToggle, label, null, null, subtitleValue, null, null, null, defaultShape, composer, flags, 3120);
        } else {
            composer.skipToGroupEnd();
            enabledValue = enabled;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ActionLambda scope = new ActionLambda();
            scope.title = label;
            scope.checked = toggleState;
            scope.subtitle = subtitleValue;
            scope.enabled = enabledValue;
            scope.onCheckedChange = onToggle;
            scope.changed = (short) changed;
            scope.defaultFlags = (byte) defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.block = scope;
        }
    }

    /**
     * Returns a new TextBounds with the source's curve and a darker color. The darkening amount is
     * 0.7 times the color's luminance, so a luminance of 0.5 gives 0.35. The source object is left
     * unmodified.
     */
    public static final TextBounds stripAlpha(TextBounds source) {
        long color = source.color;
        long darkenedPrimary = ColorAppearance.darken(color, ColorAppearance.luminance(color) * 0.7F);
        Curve curve = source.curve;
        TextBounds bounds = new TextBounds();
        bounds.color = darkenedPrimary;
        bounds.curve = curve;
        return bounds;
    }
}
