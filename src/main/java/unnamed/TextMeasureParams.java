package unnamed;

/**
 * What a text field measures its text with: style, density, font resolver and the sample text
 * that sizes an empty field.
 */
public final class TextMeasureParams {
    public final TextStyleSpec style;
    public final DensityUnitConverter density;
    public final FontResolver resolver;
    public final String sampleText;

    public TextMeasureParams(TextStyleSpec style, DensityUnitConverter density, FontResolver resolver, String sampleText) {
        this.style = style;
        this.density = density;
        this.resolver = resolver;
        this.sampleText = sampleText;
    }
}
