package unnamed;

/**
 * Channels of a packed colour, each 0..1; the same functions as PackedColor's.
 */
public final class ColorChannels {
    private ColorChannels() {
    }

    /** The colour with its alpha replaced. */
    public static long c(long color, float alpha) {
        return PackedColor.withAlpha(color, alpha);
    }

    public static float d(long color) {
        return PackedColor.alpha(color);
    }

    public static float h(long color) {
        return PackedColor.red(color);
    }

    public static float g(long color) {
        return PackedColor.green(color);
    }

    public static float e(long color) {
        return PackedColor.blue(color);
    }
}
