package unnamed;

public final class Colors {
    private Colors() {}

    public static float red(long color) {
        return (PaintWrapper.toArgb(color) >> 16 & 0xff) / 255.0F;
    }

    public static float green(long color) {
        return (PaintWrapper.toArgb(color) >> 8 & 0xff) / 255.0F;
    }

    public static float blue(long color) {
        return (PaintWrapper.toArgb(color) & 0xff) / 255.0F;
    }
}
