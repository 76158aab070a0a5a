package unnamed;

/**
 * How text is colored: a plain color, or a brush with an alpha.
 */
public interface ForegroundStyle {
    long getColor();

    Brush getBrush();

    float getAlpha();
}
