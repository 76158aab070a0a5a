package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;

import com.materialkolor.dynamiccolor.ColorSpec;
import com.materialkolor.dynamiccolor.ColorSpecs;
import com.materialkolor.hct.Hct;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.Variant;

import java.util.Locale;

/**
 * The app theme's colours as a composition local; the light palette where no theme provides one.
 */
public abstract class Palettes {
    /** The accent without custom colour: the default key colour. */
    private static final int DEFAULT_ACCENT = 0xFF3482FF;
    public static final Palette LIGHT = of(0xFFF2F2F7, 0xFF1C1C1E, 0xFF6E6E73, DEFAULT_ACCENT);
    public static final LocalKey LOCAL = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            return LIGHT;
        }
    });

    /** A palette of ARGB colours, packed as sRGB Compose colours. */
    public static final Palette of(int background, int text, int muted, int accent) {
        return new Palette((long) background << 32, (long) text << 32, (long) muted << 32, (long) accent << 32);
    }

    /**
     * The palette of the app theme. Without custom colour, the default one: dark (black with AMOLED)
     * or light, with the default blue accent. With it, the Material 3 scheme (materialkolor) of the
     * palette style and spec, seeded by the wallpaper's main colour when dynamic colour is on and
     * the system has one, else by the key colour: its background (black with AMOLED), text, muted
     * text and primary. The package has no CMF variant (a later spec): Cmf takes the tonal-spot
     * scheme with the seed itself as accent.
     */
    public static final Palette forTheme(Context context, boolean dark, ThemeConfig config) {
        if (!config.customColor) {
            return dark ? of(config.amoled ? 0xFF000000 : 0xFF1C1C1E, 0xFFFFFFFF, 0xFF98989F, DEFAULT_ACCENT) : LIGHT;
        }
        WallpaperColors wallpaper = config.dynamicColor ? WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM) : null;
        int seed = (wallpaper != null ? wallpaper.getPrimaryColor().toArgb() : config.keyColor) | 0xFF000000;
        boolean cmf = config.paletteStyle == PaletteStyle.Cmf;
        // TonalSpot names Variant.TONAL_SPOT, FruitSalad FRUIT_SALAD.
        Variant variant = cmf ? Variant.TONAL_SPOT
                : Variant.valueOf(config.paletteStyle.name().replaceAll("(?<=[a-z])(?=[A-Z])", "_").toUpperCase(Locale.ROOT));
        ColorSpec.SpecVersion version = config.colorSpec == SpecVersion.Spec2021 ? ColorSpec.SpecVersion.SPEC_2021 : ColorSpec.SpecVersion.SPEC_2025;
        ColorSpec spec = ColorSpecs.INSTANCE.get(version);
        Hct source = Hct.Companion.fromInt(seed);
        DynamicScheme.Platform phone = DynamicScheme.Platform.PHONE;
        DynamicScheme scheme = new DynamicScheme(source, variant, dark, 0.0, phone, version,
                spec.getPrimaryPalette(variant, source, dark, phone, 0.0), spec.getSecondaryPalette(variant, source, dark, phone, 0.0),
                spec.getTertiaryPalette(variant, source, dark, phone, 0.0), spec.getNeutralPalette(variant, source, dark, phone, 0.0),
                spec.getNeutralVariantPalette(variant, source, dark, phone, 0.0), spec.getErrorPalette(variant, source, dark, phone, 0.0));
        return of(dark && config.amoled ? 0xFF000000 : scheme.getBackground(), scheme.getOnSurface(), scheme.getOnSurfaceVariant(),
                cmf ? seed : scheme.getPrimary());
    }
}
