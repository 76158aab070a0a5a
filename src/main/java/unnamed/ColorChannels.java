package unnamed;

/**
 * Channels of a packed colour, each 0..1; the same functions as PackedColor's.
 */
public final class ColorChannels {
    private ColorChannels() {
    }

    /** The colour with its alpha replaced. */
    public static long withAlpha(long color, float alpha) {
        return PackedColor.withAlpha(color, alpha);
    }

    public static float alpha(long color) {
        return PackedColor.alpha(color);
    }

    public static float red(long color) {
        return PackedColor.red(color);
    }

    public static float green(long color) {
        return PackedColor.green(color);
    }

    public static float blue(long color) {
        return PackedColor.blue(color);
    }
}
