package unnamed;

import android.graphics.Bitmap;

/**
 * Maps image bitmap config codes to Android bitmap configs.
 */
public final class ConversionUtils {
    private ConversionUtils() {
    }

    /** 0 ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16, 4 HARDWARE; anything else ARGB_8888. */
    public static Bitmap.Config toBitmapConfig(int config) {
        switch (config) {
            case 1:
                return Bitmap.Config.ALPHA_8;
            case 2:
                return Bitmap.Config.RGB_565;
            case 3:
                return Bitmap.Config.RGBA_F16;
            case 4:
                return Bitmap.Config.HARDWARE;
            default:
                return Bitmap.Config.ARGB_8888;
        }
    }
}
