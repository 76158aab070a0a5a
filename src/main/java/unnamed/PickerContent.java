package unnamed;

/**
 * A glass card: a title row and its content below, on a rounded fill of the text colour's faint
 * tint. A tap on the title row runs onClick.
 */
public final class PickerContent {
    private PickerContent() {
    }

    /**
     * The card while visible. containerColor and titleColor 0 take the palette's; the other colours,
     * the flags and the elevation are not shown.
     */
    public static void pickerContent(boolean visible, Combinable modifier, String title, long containerColor, long titleColor, long textColor,
            boolean dismissible, Dispatcher2 onClick, long iconColor, long borderColor, boolean dense, float elevation, CoroutineScope content,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1551289470);
        boolean any = composer.changedBoolean(visible) | composer.changed(modifier) | composer.changed(title) | composer.changedLong(containerColor)
                | composer.changedLong(titleColor) | composer.changedInstance(onClick) | composer.changedInstance(content);
        if (!composer.shouldExecute(changed & 1, any)) {
            composer.skipToGroupEnd();
        } else if (visible) {
            Palette palette = (Palette) composer.consume(Palettes.LOCAL);
            TypographySet type = (TypographySet) composer.consume(TextThemes.LOCAL);
            long fill = containerColor != 0L ? containerColor : PackedColor.withAlpha(palette.textColor(), 0.06F);
            long titleFill = titleColor != 0L ? titleColor : palette.textColor();
            Combinable card = Backgrounds.withBackground((modifier != null ? modifier : NoOpModifier.INSTANCE).andThen(Sizing.fillWidth), fill, 20.0F,
                    composer, 0);
            card = ArrangeUtil.padding(card, 16.0F);
            BoxHelpers.emit(card, ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(8.0F), LayoutKeys.rowStart, composer, 0), (s, c, b) -> {
                Composer inner = (Composer) c;
                Combinable header = Sizing.fillWidth;
                if (onClick != null) {
                    header = MiscOps.makeClickable(header, true, null, null, null, onClick, 0);
                }
                TextComponent.text(title, header, titleFill, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.bodyStyle(), inner, 0, 0, 131066);
                content.invoke(inner, 0);
                return Unit.INSTANCE;
            }, null, composer, 0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (again, bits) -> {
                pickerContent(visible, modifier, title, containerColor, titleColor, textColor, dismissible, onClick, iconColor, borderColor, dense,
                        elevation, content, (Composer) again, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
