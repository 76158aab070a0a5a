package unnamed;

/**
 * Borders of the glass controls, 1 dp: a faint dark line on light backgrounds, a faint light line
 * on dark ones; the default is the light background's.
 */
public final class BorderStyles {
    public static final BorderStyle lightStyle = new BorderStyle(1.0F, ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.12F, null));
    public static final BorderStyle darkStyle = new BorderStyle(1.0F, ColorPacking.pack(1.0F, 1.0F, 1.0F, 0.16F, null));
    public static final BorderStyle defaultStyle = lightStyle;

    private BorderStyles() {
    }
}
