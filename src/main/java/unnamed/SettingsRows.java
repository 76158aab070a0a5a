package unnamed;

/**
 * List rows of the settings pages: a headline with an optional supporting line and trailing
 * content, padded by the given values, and a tap runs onClick when there is one.
 */
public final class SettingsRows {
    private SettingsRows() {
    }

    /** A row that opens a page: headline and supporting line; onClick navigates. */
    public static void navigationRow(String title, String subtitle, boolean trailing, NoArgFunction onClick, Composer composer, int changed,
            int defaults) {
        listItem(null, title, null, subtitle, null, null, ThemedComponents.defaultShape, onClick, null, false, false, composer, changed, 0, 0);
    }

    /**
     * A list row. padding holds start, top, end and bottom as a RoundedShape's four sizes; trailing
     * is composable content (composer, changed) placed at the end; overline, leading and extra are
     * not shown.
     */
    public static void listItem(Object overline, String headline, Object leading, String supporting, Object extra, Object trailing,
            RoundedShape padding, NoArgFunction onClick, Object tonal, boolean dense, boolean divider, Composer composer, int changed,
            int changed1, int defaults) {
        composer.startRestartGroup(-1808341512);
        boolean any = composer.changed(headline) | composer.changed(supporting) | composer.changed(trailing) | composer.changed(padding)
                | composer.changedInstance(onClick);
        if (composer.shouldExecute(changed & 1, any)) {
            Combinable row = Sizing.fillWidth;
            if (onClick != null) {
                row = MiscOps.makeClickable(row, true, null, null, null, onClick, 0);
            }
            row = ArrangeUtil.withPadding(row, padding != null ? padding : ThemedComponents.defaultShape);
            TypographySet type = (TypographySet) composer.consume(TextThemes.LOCAL);
            long muted = ((Palette) composer.consume(Palettes.LOCAL)).mutedText();
            BoxHelpers.emit(row, RowPolicies.rowPolicy(ArrangeUtil.spacedBy(12.0F), LayoutKeys.verticalCenter, composer, 0), (scope, c, bits) -> {
                Composer inner = (Composer) c;
                BoxHelpers.emit(ScopeModifiers.weighted(ModifierFactory.INSTANCE),
                        ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(4.0F), LayoutKeys.rowStart, inner, 0), (s, c2, b2) -> {
                            TextComponent.text(headline, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.bodyStyle(), (Composer) c2, 0, 0,
                                    131066);
                            ((Composer) c2).startReplaceGroup(1);
                            if (supporting != null) {
                                TextComponent.text(supporting, null, muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.labelStyle(),
                                        (Composer) c2, 0, 0, 131066);
                            }
                            ((Composer) c2).endGroup(false);
                            return Unit.INSTANCE;
                        }, null, inner, 0);
                inner.startReplaceGroup(2);
                if (trailing != null) {
                    ((CoroutineScope) trailing).invoke(inner, 0);
                }
                inner.endGroup(false);
                return Unit.INSTANCE;
            }, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (again, bits) -> {
                listItem(overline, headline, leading, supporting, extra, trailing, padding, onClick, tonal, dense, divider, (Composer) again,
                        changed | 1, changed1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
