package unnamed;

/**
 * The app theme's colours as a composition local; the light palette where no theme provides one.
 */
public abstract class Palettes {
    public static final Palette LIGHT = of(0xFFF2F2F7, 0xFF1C1C1E, 0xFF6E6E73, 0xFF3482FF);
    public static final LocalKey LOCAL = new LocalKey(new Dispatcher2() {
        @Override
        public Object invoke() {
            return LIGHT;
        }
    });

    /** A palette of ARGB colours, packed as sRGB Compose colours. */
    public static final Palette of(int background, int text, int muted, int accent) {
        return new Palette((long) background << 32, (long) text << 32, (long) muted << 32, (long) accent << 32);
    }

    /** The palette of the app theme: dark (black with AMOLED) or light, with the theme's key colour as accent. */
    public static final Palette forTheme(boolean dark, ThemeConfig config) {
        int accent = config.keyColor | 0xFF000000;
        return dark ? of(config.amoled ? 0xFF000000 : 0xFF1C1C1E, 0xFFFFFFFF, 0xFF98989F, accent)
                : of(0xFFF2F2F7, 0xFF1C1C1E, 0xFF6E6E73, accent);
    }
}
