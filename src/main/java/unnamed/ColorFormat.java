package unnamed;

import android.graphics.Color;

/**
 * Text form of a packed Compose colour, which packs like an Android colour long:
 * "Color(red, green, blue, alpha, colour space)".
 */
public abstract class ColorFormat {
    public static final String toHexString(long color) {
        return "Color(" + Color.red(color) + ", " + Color.green(color) + ", " + Color.blue(color) + ", " + Color.alpha(color) + ", "
                + Color.colorSpace(color).getName() + ")";
    }
}
