package unnamed;

/** A labelled row item and a draw modifier whose block draws the content itself. */
public final class UiKit {
    public static final UiKit labelRow = new UiKit();

    /** Draws with block, which calls drawContent where the content goes. */
    public static Combinable drawWith(Combinable modifier, ActionFunction block) {
        return ModifierFactory.decorate(modifier, new ActionFunction() {
            @Override
            public Object invoke(Object scope) {
                block.invoke(scope);
                // The content is drawn by block, not again after it.
                ((DrawScope) scope).content = null;
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * An item of a row taking an equal share of it: its content (an icon, given the row scope)
     * above the label, in the accent while selected; a tap runs onClick.
     */
    public final void render(String label, Boolean selected, RowLayoutScope row, RangeFunction content, NoArgFunction onClick, Composer composer,
            int changed) {
        composer.startReplaceGroup(-1243513436);
        Palette palette = (Palette) composer.consume(Palettes.LOCAL);
        TextStyleSpec style = ((TypographySet) composer.consume(TextThemes.LOCAL)).labelStyle();
        long color = Boolean.TRUE.equals(selected) ? palette.accent() : palette.mutedText();
        Combinable item = MiscOps.makeClickable(ScopeModifiers.weighted(ModifierFactory.INSTANCE), true, label, null, null, onClick, 0);
        BoxHelpers.emit(ArrangeUtil.padding(item, 8.0F), ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(4.0F), UiKeys.fillKey, composer, 0),
                (scope, c, bits) -> {
                    ((Composer) c).startReplaceGroup(1);
                    if (content != null) {
                        content.invoke(row, c, 0);
                    }
                    ((Composer) c).endGroup(false);
                    TextComponent.text(label, null, color, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, style, (Composer) c, 0, 0, 131066);
                    return Unit.INSTANCE;
                }, null, composer, 0);
        composer.endGroup(false);
    }
}
