/*
 * Shared icon drawing constants: a 16 by 16 default size packed into one long, plus border width,
 * corner radius and icon height.
 */
package unnamed;

public abstract class IconDefaults {
    public static final long defaultIconSize = BatteryIndicatorUtils.packFloats(16.0f, 16.0f);

    public static final float borderWidth;

    public static final float cornerRadius;

    public static final float iconHeight;

    static {
        borderWidth = 2.0f;
        cornerRadius = 10.0f;
        iconHeight = 17.0f;
    }
}
