package unnamed;

/**
 * A switch row: the label with its subtitle below, and the bounce switch at the end, which hands
 * the new state to onToggle.
 */
public final class Toggles {
    private Toggles() {
    }

    /** padding holds start, top, end and bottom as a RoundedShape's sizes; icon, description and the other slots are not shown. */
    public static void toggle(boolean checked, ActionFunction onToggle, String label, Object icon, Object description, String subtitle,
            Object leading, Object trailing, Object colors, RoundedShape padding, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1027415560);
        boolean any = composer.changedBoolean(checked) | composer.changedInstance(onToggle) | composer.changed(label) | composer.changed(subtitle)
                | composer.changed(padding);
        if (composer.shouldExecute(changed & 1, any)) {
            Palette palette = (Palette) composer.consume(Palettes.LOCAL);
            TypographySet type = (TypographySet) composer.consume(TextThemes.LOCAL);
            BounceColors switchColors = new BounceColors(0xFFFFFFFFL << 32, palette.accent(), 0xFFFFFFFFL << 32,
                    PackedColor.withAlpha(palette.mutedText(), 0.35F));
            Combinable row = ArrangeUtil.withPadding(Sizing.fillWidth, padding != null ? padding : ThemedComponents.defaultShape);
            BoxHelpers.emit(row, RowPolicies.rowPolicy(ArrangeUtil.spacedBy(12.0F), LayoutKeys.verticalCenter, composer, 0), (s, c, b) -> {
                Composer inner = (Composer) c;
                BoxHelpers.emit(ScopeModifiers.weighted(ModifierFactory.INSTANCE),
                        ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(4.0F), LayoutKeys.rowStart, inner, 0), (s2, c2, b2) -> {
                            TextComponent.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.bodyStyle(), (Composer) c2, 0, 0,
                                    131066);
                            ((Composer) c2).startReplaceGroup(1);
                            if (subtitle != null) {
                                TextComponent.text(subtitle, null, palette.mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.labelStyle(),
                                        (Composer) c2, 0, 0, 131066);
                            }
                            ((Composer) c2).endGroup(false);
                            return Unit.INSTANCE;
                        }, null, inner, 0);
                ComposeHelpers.runBounceContent(checked, onToggle, NoOpModifier.INSTANCE, switchColors, inner, 0);
                return Unit.INSTANCE;
            }, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (again, bits) -> {
                toggle(checked, onToggle, label, icon, description, subtitle, leading, trailing, colors, padding, (Composer) again, changed | 1,
                        defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
