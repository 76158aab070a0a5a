package unnamed;

/**
 * A font of a family by weight and style (0 normal, 1 italic). DEFAULT is the normal upright font.
 */
public final class FontDefaults {
    public static final FontDefaults DEFAULT = new FontDefaults(WeightSpec.NORMAL, 0);

    public final WeightSpec weight;
    public final int style;

    public FontDefaults(WeightSpec weight, int style) {
        this.weight = weight;
        this.style = style;
    }
}
