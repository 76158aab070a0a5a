package unnamed;

/**
 * Kind 1: the body of the shade options card: a column, spaced as the page's, of the rows of
 * ShadeOptionsContent kind 0, with the placement labels and the index of the stored
 * battery_number_placement.
 */
public final class ShadeRecentsContent implements TripleArgLambda {
    public final byte kind;
    public ParentScope scope;
    public ThemeSettings settings;

    public ShadeRecentsContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object visibilityScope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ShadeOptionsContent rows = new ShadeOptionsContent((byte) 0);
        rows.settings = settings;
        rows.payload = DisplayPosition.LABELS;
        rows.index = LayoutHelper.findByCode(settings.prefs.getInt("battery_number_placement", DisplayPosition.DEFAULT.kind)).ordinal();
        BoxHelpers.emit(Sizing.fillWidth, ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(12.0F), EmptyKey.startAlignment, composer, 0),
                rows, visibilityScope, composer, 0);
        return Unit.INSTANCE;
    }
}
