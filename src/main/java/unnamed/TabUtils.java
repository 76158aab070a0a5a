package unnamed;

import java.util.List;

/**
 * The glass choice control: a title, the prompt when one is given, and one segment per
 * option; a tap on another segment hands its index to onChange.
 */
public final class TabUtils {
    /** The segments' labels: small enough that four of them fit a narrow row. */
    private static final TextStyleSpec SEGMENT_STYLE = TextThemes.style(12.0F, WeightSpec.NORMAL);

    private TabUtils() {
    }

    /** The look of the segments from the palette: the accent for the selected one, a faint text tint for the others. */
    public static MutableLook look(Composer composer) {
        Palette palette = (Palette) composer.consume(Palettes.LOCAL);
        TextBounds plain = new TextBounds();
        plain.color = PackedColor.withAlpha(palette.textColor(), 0.08F);
        TextBounds selected = new TextBounds();
        selected.color = palette.accent();
        return new MutableLook(16.0F, plain, selected, null);
    }

    /**
     * The control; padding holds start, top, end and bottom as a RoundedShape's sizes. colorSet,
     * icon, leading, trailing and the two flags beside enabled are not shown.
     */
    public static void tintedLabelContent(ActionFunction onChange, List options, int selectedIndex, String title, ColorSet colorSet,
            Object icon, boolean enabled, boolean compact, boolean wrap, Object leading, String prompt, Object trailing, RoundedShape padding,
            Object footer, ControlColors colors, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-2090116217);
        boolean any = composer.changedInstance(onChange) | composer.changed(options) | composer.changedInt(selectedIndex) | composer.changed(title)
                | composer.changedBoolean(enabled) | composer.changed(prompt) | composer.changed(padding) | composer.changed(colors);
        if (composer.shouldExecute(changed & 1, any)) {
            TypographySet type = (TypographySet) composer.consume(TextThemes.LOCAL);
            Palette palette = (Palette) composer.consume(Palettes.LOCAL);
            Combinable column = ArrangeUtil.withPadding(Sizing.fillWidth, padding != null ? padding : ThemedComponents.defaultShape);
            BoxHelpers.emit(column, ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(8.0F), LayoutKeys.rowStart, composer, 0), (s, c, b) -> {
                Composer inner = (Composer) c;
                inner.startReplaceGroup(1);
                if (title != null) {
                    TextComponent.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.bodyStyle(), inner, 0, 0, 131066);
                }
                inner.endGroup(false);
                inner.startReplaceGroup(2);
                if (prompt != null) {
                    TextComponent.text(prompt, null, palette.mutedText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.labelStyle(), inner, 0, 0,
                            131066);
                }
                inner.endGroup(false);
                // Past four options the segments wrap, three to a row, so that each label has room.
                int perRow = options.size() > 4 ? 3 : Math.max(options.size(), 1);
                for (int first = 0; first < options.size(); first += perRow) {
                    int from = first;
                    inner.startReplaceGroup(3 + first);
                    BoxHelpers.emit(Sizing.fillWidth, RowPolicies.rowPolicy(ArrangeUtil.spacedBy(6.0F), LayoutKeys.verticalCenter, inner, 0),
                        (s2, c2, b2) -> {
                            Composer row = (Composer) c2;
                            for (int i = from; i < Math.min(from + perRow, options.size()); i++) {
                                row.startReplaceGroup(i);
                                boolean selected = i == selectedIndex;
                                long fill = selected ? PackedColor.withAlpha(colors.accentColor, enabled ? 1.0F : 0.4F) : colors.selection.backgroundColor;
                                Combinable segment = Backgrounds.withBackground(ScopeModifiers.weighted(ModifierFactory.INSTANCE), fill,
                                        colors.look.radius, row, 0);
                                if (enabled && !selected) {
                                    int index = i;
                                    segment = MiscOps.makeClickable(segment, true, null, null, null, new NoArgFunction() {
                                        @Override
                                        public Object invoke() {
                                            return onChange.invoke(index);
                                        }
                                    }, 0);
                                }
                                segment = ArrangeUtil.paddingSymmetric(segment, 4.0F, 10.0F, 0);
                                // The selected label is white on a dark fill, black on a light one.
                                long textColor = selected ? (ColorMath.luminance(fill) < 0.5F ? 0xFFFFFFFFL : 0xFF000000L) << 32
                                        : enabled ? palette.textColor() : palette.mutedText();
                                String label = String.valueOf(options.get(i));
                                BoxHelpers.emit(segment, ComposeDefaults.specFor(UiKeys.topKey, false), (s3, c3, b3) -> {
                                    TextComponent.text(label, null, textColor, 0L, null, 0L, null, 0L, 1, false, 1, 0, null, SEGMENT_STYLE,
                                            (Composer) c3, 0, 0, 131066);
                                    return Unit.INSTANCE;
                                }, null, row, 0);
                                row.endGroup(false);
                            }
                            return Unit.INSTANCE;
                        }, null, inner, 0);
                    inner.endGroup(false);
                }
                return Unit.INSTANCE;
            }, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (again, bits) -> {
                tintedLabelContent(onChange, options, selectedIndex, title, colorSet, icon, enabled, compact, wrap, leading, prompt, trailing,
                        padding, footer, colors, (Composer) again, changed | 1, changed1);
                return Unit.INSTANCE;
            };
        }
    }
}
