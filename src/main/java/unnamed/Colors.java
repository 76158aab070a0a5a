package unnamed;

public final class Colors {
    private Colors() {}

    public static float red(long color) {
        return (Paint2.toArgb(color) >> 16 & 0xff) / 255.0F;
    }

    public static float green(long color) {
        return (Paint2.toArgb(color) >> 8 & 0xff) / 255.0F;
    }

    public static float blue(long color) {
        return (Paint2.toArgb(color) & 0xff) / 255.0F;
    }
}
