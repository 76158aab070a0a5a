package unnamed;

/**
 * A list entry: the label with the title and subtitle lines below it, and the trailing content at
 * the end, padded by left, top, right and bottom dp. Colours 0 take the palette's; an inactive
 * entry shows its lines muted. flagged, offset and the two line styles are the caller's.
 */
public final class EntryRow {
    private EntryRow() {
    }

    public static void render(String label, Combinable modifier, boolean flagged, long labelColor, long titleColor, String title, long subtitleColor,
            String subtitle, long offset, BiCallback trailing, StyleSpec titleStyle, boolean active, float left, float top, float right, float bottom,
            StyleSpec subtitleStyle, Composer composer, int changed) {
        composer.startReplaceGroup(-1617542127);
        Palette palette = (Palette) composer.consume(Palettes.LOCAL);
        TypographySet type = (TypographySet) composer.consume(TextThemes.LOCAL);
        long main = !active ? palette.mutedText() : labelColor != 0L ? labelColor : palette.textColor();
        Combinable row = ArrangeUtil.paddingEdges((modifier != null ? modifier : NoOpModifier.INSTANCE).andThen(Sizing.fillWidth), left, top, right,
                bottom, 0);
        BoxHelpers.emit(row, RowPolicies.rowPolicy(ArrangeUtil.spacedBy(12.0F), LayoutKeys.verticalCenter, composer, 0), (s, c, b) -> {
            Composer inner = (Composer) c;
            BoxHelpers.emit(ScopeModifiers.weighted(ModifierFactory.INSTANCE),
                    ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(2.0F), LayoutKeys.rowStart, inner, 0), (s2, c2, b2) -> {
                        Composer column = (Composer) c2;
                        TextComponent.text(label, null, main, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.bodyStyle(), column, 0, 0, 131066);
                        column.startReplaceGroup(1);
                        if (title != null) {
                            TextComponent.text(title, null, !active || titleColor == 0L ? palette.mutedText() : titleColor, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, type.labelStyle(), column, 0, 0, 131066);
                        }
                        column.endGroup(false);
                        column.startReplaceGroup(2);
                        if (subtitle != null) {
                            TextComponent.text(subtitle, null, !active || subtitleColor == 0L ? palette.mutedText() : subtitleColor, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, type.labelStyle(), column, 0, 0, 131066);
                        }
                        column.endGroup(false);
                        return Unit.INSTANCE;
                    }, null, inner, 0);
            inner.startReplaceGroup(3);
            if (trailing != null) {
                trailing.invoke(inner, 0);
            }
            inner.endGroup(false);
            return Unit.INSTANCE;
        }, null, composer, 0);
        composer.endGroup(false);
    }
}
