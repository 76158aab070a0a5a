/*
 * Composable UI pieces: a back-chevron icon, a tab item, a rotating theme toggle and an
 * accent-colored brush. Each composable opens a restart group, runs its body only when
 * shouldUpdate allows it and otherwise skips to the group end. After endRestartGroup it installs
 * an updater that captures the same arguments so the scope can be re-run. Values that must persist
 * across recompositions go through rememberedValue and updateRememberedValue, with
 * ComposerDefaults.EMPTY marking a slot that has not been stored yet.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public abstract class ThemeComponents {
    public static final StaticLocalKey altShapeStyle;
    public static final StaticLocalKey shapeStyle;
    /**
     * Three navigation entries in fixed order (preview, appearance and display icons); each passes
     * the same label for both text arguments.
     */
    public static final List tabs;

    static {
        shapeStyle = new StaticLocalKey(new ShapeSpec((byte) 12));
        altShapeStyle = new StaticLocalKey(new ShapeSpec((byte) 13));
        tabs = ArrangeUtil.asList(new GlassNavigationItem[]{new GlassNavigationItem(TabIcons.preview, "预览", "预览"), new GlassNavigationItem(TabIcons.appearance, "外观", "外观"), new GlassNavigationItem(TabIcons.display, "显示", "显示")});
    }

    public static final void BackButtonIcon(Composer composer, int changed) {
        composer.startRestartGroup(2012367638);
        if (composer.shouldUpdate(changed & 1, changed != 0)) {
            GlassIcon glassIcon = BatteryIndicatorUtils.dispatcher;
            // The chevron vector is built lazily on the first call and cached in the static
            // BatteryIndicatorUtils.dispatcher, so later calls reuse that GlassIcon.
            if (glassIcon == null) {
                GlassIconBuilder glassIconBuilder = new GlassIconBuilder("ChevronBackward.Glass.Regular", 28.0f, 28.0f, 1333.3833f, 1333.3833f, 0L, 0, true, 96);
                glassIconBuilder.addPath("", 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 9.5417f, 1238.1417f, FillPaints.SOLID_FILL);
                // Coordinates lie in the 1333.3833-unit viewport declared by the builder and trace
                // a left-pointing chevron.
                GlassIconBuilder.setShapeLayers$default(glassIconBuilder, ArrangeUtil.asList(new PathElement[]{new PathMoveTo(301.7f, 551.4f), new PathLineTo(775.7f, 78.4f), new PathCurveTo(785.7f, 68.4f, 796.2f, 68.9f), new PathCurveTo(806.7f, 69.4f, 820.7f, 83.4f), new PathLineTo(838.7f, 101.4f), new PathCurveTo(847.7f, 110.4f, 848.7f, 120.4f), new PathCurveTo(849.7f, 130.4f, 841.7f, 138.4f), new PathLineTo(410.7f, 570.4f), new PathLineTo(841.7f, 1001.4f), new PathCurveTo(849.7f, 1009.4f, 849.2f, 1020.4f), new PathCurveTo(848.7f, 1031.4f, 841.7f, 1039.4f), new PathLineTo(812.7f, 1067.4f), new PathCurveTo(805.7f, 1074.4f, 795.7f, 1073.9f), new PathCurveTo(785.7f, 1073.4f, 777.7f, 1065.4f), new PathLineTo(300.7f, 588.4f), new PathCurveTo(293.7f, 581.4f, 293.7f, 570.4f), new PathCurveTo(293.7f, 559.4f, 301.7f, 551.4f), PathClose.INSTANCE}), 0, new SolidBrush(-72057594037927936L), null, 0.0f, 0, 0, 16356);
                glassIconBuilder.endBuild();
                glassIcon = glassIconBuilder.build();
                BatteryIndicatorUtils.dispatcher = glassIcon;
            }
            // Drawn in a 24-unit square and tinted with the current palette's text color.
            GlassIconRendererKt.GlassIconRenderer(glassIcon, "返回", Sizing.squareSize(NoOpModifier.INSTANCE, 24.0f), ((Palette) composer.consume(Palettes.LOCAL)).textColor(), composer, 432);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            ScopeUpdater updater = new ScopeUpdater((byte) 9);
            // The fence orders the writes that build the updater before its reference is
            // published, so whoever reads scopeUpdate.updater sees a complete object.
            VarHandle.storeStoreFence();
            scopeUpdate.updater = updater;
        }
    }

    public static final void TabItem(final String text, final int index, GlassNavigationItem item, final Evaluator onItem, final boolean enabled, final NoArgFunction onAction, final ColorTheme mode, final NoArgFunction onSecondaryAction, final CoroutineScope firstSlot, final CoroutineScope secondSlot, Composer composer, final int changed) {
        composer.startRestartGroup(1320985403);
        // Each checked parameter ORs a 3-bit slot into dirty: the higher value (4 for text, 32 for
        // index) when the composer reports a change, the lower one otherwise. item, firstSlot and
        // secondSlot have no check.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedInt(index) ? 32 : 16) | (composer.changedInstance(onItem) ? 2048 : 1024) | (composer.changedBoolean(enabled) ? 16384 : 8192)
                | (composer.changedInstance(onAction) ? 131072 : 65536) | (composer.changed(mode) ? 1048576 : 524288) | (composer.changedInstance(onSecondaryAction) ? 8388608 : 4194304);
        // The mask keeps bit 0 and the low bit of each slot, so the comparison with 0x12492492 is
        // false only when every slot reports unchanged and bit 0 is clear.
        if (composer.shouldUpdate(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            Object remembered = composer.rememberedValue();
            // The filtered tab list is computed on the first composition and reused afterwards.
            if (remembered == ComposerDefaults.EMPTY) {
                remembered = CollectionUtils.filterItems(tabs, item);
                composer.updateRememberedValue(remembered);
            }
            List items = (List) remembered;
            ComposableSurface content = new ComposableSurface();
            content.owner = firstSlot;
            content.enabled = enabled;
            content.label = text;
            content.shapeSource = secondSlot;
            content.colorSource = onSecondaryAction;
            content.contentSource = onAction;
            content.level = index;
            content.items = items;
            content.style = onItem;
            VarHandle.storeStoreFence();
            // enabled's slot is shifted by 12 into bits 1–3 and mode's slot by 15 into bits 4–6,
            // matching surface's first two parameters; 0x180 is passed as a fixed value for the
            // lambda.
            TableKt.surface(enabled, mode, ListUtils.composableLambda(-475076040, content, composer), composer, dirty >> 12 & 0xe | 0x180 | dirty >> 15 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Captures all ten arguments so that a restarted scope recomposes with the same
            // inputs.
            ApplyStateAction updater = new ApplyStateAction();
            updater.text = text;
            updater.index = index;
            updater.item = item;
            updater.onItem = onItem;
            updater.enabled = enabled;
            updater.onAction = onAction;
            updater.mode = mode;
            updater.onSecondaryAction = onSecondaryAction;
            updater.firstSlot = firstSlot;
            updater.secondSlot = secondSlot;
            VarHandle.storeStoreFence();
            scopeUpdate.updater = updater;
        }
    }

    public static final void ThemeIcon(final boolean enabled, Composer composer, int changed) {
        composer.startRestartGroup(-1004269136);
        int dirty = changed | (composer.changedBoolean(enabled) ? 4 : 2);
        if (composer.shouldUpdate(dirty & 1, (dirty & 3) != 2)) {
            // Animates the rotation toward 45 degrees when enabled and back to 0 otherwise, using
            // a 320 ms tween.
            AnimatedFloat rotation = AnimatedValues.animateFloat(enabled ? 45.0f : 0.0f, AnimationSpecs.tween(320, Easings.DEFAULT, 2), "theme icon rotation", composer, 3072, 20);
            Combinable rotated = UtilityHelpers.rotate(Sizing.squareSize(NoOpModifier.INSTANCE, 24.0f), ((Number) rotation.getValue()).floatValue());
            int enabledBits = dirty & 0xe;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // enabledBits equals 4 when enabled changed, so the click evaluator is rebuilt with
            // the new value; otherwise the stored one is reused.
            if (enabledBits == 4 || remembered == empty) {
                RotationEvaluator rotationEvaluator = new RotationEvaluator((byte) 0);
                remembered = rotationEvaluator;
                rotationEvaluator.enabled = enabled;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            Combinable clickableModifier = ModifierFactory.clickable(rotated, false, (Evaluator) remembered);
            ContentAlignment alignment = EmptyKey.defaultAlignment;
            Boolean target = enabled;
            Object transition = composer.rememberedValue();
            // The transition evaluator does not depend on enabled, so it is created once and kept.
            if (transition == empty) {
                transition = new VectorIconFactory((byte) 5);
                composer.updateRememberedValue(transition);
            }
            ColorMatrices.themedContent(target, clickableModifier, (Evaluator) transition, alignment, "theme icon", null, ArrangeUtil.defaultSpacing, composer, enabledBits | 0x186d80, 32);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            ThemeIconUpdater updater = new ThemeIconUpdater((byte) 2);
            updater.enabled = enabled;
            VarHandle.storeStoreFence();
            scopeUpdate.updater = updater;
        }
    }

    /**
     * Returns null when disabled without reading the palette. Otherwise the evaluator capturing
     * the accent color is rebuilt only when that color changes. Both paths close the replaceable
     * group before returning.
     */
    public static final ThemeBrush themeBrush(boolean enabled, Composer composer) {
        composer.startReplaceableGroup(2063219738);
        if (!enabled) {
            composer.endGroup(false);
            return null;
        }
        long accentColor = ((Palette) composer.consume(Palettes.LOCAL)).accent();
        boolean accentChanged = composer.changedLong(accentColor);
        Object remembered = composer.rememberedValue();
        if (accentChanged || remembered == ComposerDefaults.EMPTY) {
            ColorCapture colorCapture = new ColorCapture((byte) 1);
            remembered = colorCapture;
            colorCapture.color = accentColor;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(remembered);
        }
        ThemeBrush brush = BrushFactory.produce((Evaluator) remembered, composer);
        composer.endGroup(false);
        return brush;
    }
}
