package unnamed;

/** Alpha of packed colours; the same functions as PackedColor's. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static float alpha(long color) {
        return PackedColor.alpha(color);
    }

    public static long copyWithAlpha(long color, float alpha) {
        return PackedColor.withAlpha(color, alpha);
    }
}
