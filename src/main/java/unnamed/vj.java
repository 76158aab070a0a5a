package unnamed;

import android.util.Half;

/**
 * Channels of a packed colour: sRGB colours (colour space id 0) hold ARGB in the high 32 bits;
 * other spaces hold half-float red, green, blue in the top 48 bits and a 10-bit alpha.
 */
public final class vj {
    private vj() {
    }

    /** The colour with its alpha replaced. */
    public static long c(long color, float alpha) {
        return ElementOps.c(h(color), g(color), e(color), alpha, 16);
    }

    /** Alpha, 0..1. */
    public static float d(long color) {
        if ((color & 0x3fL) == 0L) {
            return ((color >>> 56) & 0xff) / 255.0F;
        }
        return ((color >>> 6) & 0x3ff) / 1023.0F;
    }

    /** Red, 0..1. */
    public static float h(long color) {
        return (color & 0x3fL) == 0L ? ((color >>> 48) & 0xff) / 255.0F : Half.toFloat((short) (color >>> 48 & 0xffff));
    }

    /** Green, 0..1. */
    public static float g(long color) {
        return (color & 0x3fL) == 0L ? ((color >>> 40) & 0xff) / 255.0F : Half.toFloat((short) (color >>> 32 & 0xffff));
    }

    /** Blue, 0..1. */
    public static float e(long color) {
        return (color & 0x3fL) == 0L ? ((color >>> 32) & 0xff) / 255.0F : Half.toFloat((short) (color >>> 16 & 0xffff));
    }
}
