package unnamed;

/**
 * The app theme's text styles as a composition local: title 22 sp bold, body 16 sp, label 14 sp.
 */
public abstract class TextThemes {
    public static final TypographySet DEFAULT = new TypographySet(UtilityHelpers.stateOf(style(22.0F, WeightSpec.BOLD)),
            style(16.0F, WeightSpec.NORMAL), style(14.0F, WeightSpec.NORMAL));
    public static final LocalKey LOCAL = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            return DEFAULT;
        }
    });

    /** A plain style of a size and weight; the colour comes from the text's caller or the palette. */
    public static final TextStyleSpec style(float sizeSp, WeightSpec weight) {
        SpanStyleSpec span = new SpanStyleSpec(new ColorStyle(16L), UnitDefaults.sp(sizeSp), weight, null, null, null, null, UnitDefaults.unspecified(),
                null, null, null, 16L, null, null);
        ParagraphStyle paragraph = new ParagraphStyle(0, 0, UnitDefaults.unspecified(), null, null, null, 0, 0, null);
        return new TextStyleSpec(span, paragraph);
    }
}
