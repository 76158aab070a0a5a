package unnamed;

/** Components of a packed sRGB color long (ARGB in the high 32 bits), each 0..1. */
public final class Unicode {
    private Unicode() {}

    public static float component0(long color) {
        return (color >>> 56 & 0xff) / 255.0F;
    }

    public static float component1(long color) {
        return (color >>> 48 & 0xff) / 255.0F;
    }

    public static float component2(long color) {
        return (color >>> 40 & 0xff) / 255.0F;
    }

    public static float component3(long color) {
        return (color >>> 32 & 0xff) / 255.0F;
    }
}
