package unnamed;

import java.util.List;

/**
 * Kind 0: the custom colour area of the theme settings, one below the other: its title, the preset
 * key colours (ThemePalettes.themeColors) as swatches, the current one checked, and a button that
 * opens the picker (third, the picker's open flag).
 */
public final class VisibilityContent implements TripleArgLambda {
    public final byte kind;
    public ThemeConfig first;
    public ThemeSettings second;
    public StateHolder third;

    public VisibilityContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        List colors = ThemePalettes.themeColors;
        int keyColor = first.keyColor | 0xFF000000;
        TypographySet type = (TypographySet) composer.consume(TextThemes.LOCAL);
        MeasurePolicy rowPolicy = RowPolicies.rowPolicy(ArrangeUtil.spacedBy(12.0F), LayoutKeys.verticalCenter, composer, 0);
        BoxHelpers.emit(ArrangeUtil.withPadding(Sizing.fillWidth, ThemedComponents.defaultShape),
                ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(12.0F), LayoutKeys.rowStart, composer, 0), (s, c, b) -> {
                    Composer column = (Composer) c;
                    TextComponent.text("主题颜色", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.bodyStyle(), column, 0, 0, 131066);
                    // The presets as swatches, six to a row; the current key colour carries a check.
                    for (int start = 0; start < colors.size(); start += 6) {
                        int from = start;
                        column.startReplaceGroup(start);
                        BoxHelpers.emit(NoOpModifier.INSTANCE, rowPolicy, (s2, c2, b2) -> {
                            Composer row = (Composer) c2;
                            for (int index = from; index < Math.min(from + 6, colors.size()); index++) {
                                row.startReplaceGroup(index);
                                int color = ((Integer) ((ValuePair) colors.get(index)).second) | 0xFF000000;
                                long fill = (long) color << 32;
                                int preset = index;
                                Combinable swatch = MiscOps.makeClickable(Backgrounds.withBackground(Sizing.squareSize(NoOpModifier.INSTANCE, 30.0F), fill, 15.0F,
                                        row, 0), true, null, null, null, new NoArgFunction() {
                                    @Override
                                    public Object invoke() {
                                        // ActionHandler's key colour rule: custom colour on, dynamic off.
                                        return new ActionHandler(1, second, ThemeSettings.class, "setThemeKeyColor", "setThemeKeyColor(I)V", 0, (byte) 24)
                                                .invoke(((ValuePair) colors.get(preset)).second);
                                    }
                                }, 0);
                                boolean selected = color == keyColor;
                                BoxHelpers.emit(swatch, ComposeDefaults.specFor(UiKeys.topKey, false), (s3, c3, b3) -> {
                                    if (selected) {
                                        TextComponent.text("✓", null, (ColorMath.luminance(fill) < 0.5F ? 0xFFFFFFFFL : 0xFF000000L) << 32, 0L, null, 0L, null,
                                                0L, 0, false, 1, 0, null, type.labelStyle(), (Composer) c3, 0, 0, 131066);
                                    }
                                    return Unit.INSTANCE;
                                }, null, row, 0);
                                row.endGroup(false);
                            }
                            return Unit.INSTANCE;
                        }, null, column, 0);
                        column.endGroup(false);
                    }
                    ThemedComponents.shapedButton("自定义颜色", true, false, new NoArgFunction() {
                        @Override
                        public Object invoke() {
                            third.setValue(Boolean.TRUE);
                            return Unit.INSTANCE;
                        }
                    }, column, 0, 0);
                    return Unit.INSTANCE;
                }, null, composer, 0);
        return Unit.INSTANCE;
    }
}
