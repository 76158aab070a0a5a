package unnamed;

import java.util.List;

/**
 * A dynamic colour scheme: the source colours, variant, light or dark, contrast level, platform
 * and spec version, and the six palettes the colour roles take their tones from.
 */
public class EvalContext {
    /** The source colours; the first one is the scheme's source colour. */
    public final List rules;
    public final ToneRule sourceColor;
    public final SettingsSource variant;
    public final boolean isDark;
    public final double contrastLevel;
    public final AnchorCache platform;
    public final ComparableKey specVersion;
    public final TonePalette primaryPalette;
    public final TonePalette secondaryPalette;
    public final TonePalette tertiaryPalette;
    public final TonePalette neutralPalette;
    public final TonePalette neutralVariantPalette;
    public final TonePalette errorPalette;

    public EvalContext(List rules, SettingsSource variant, boolean isDark, double contrastLevel, AnchorCache platform, ComparableKey specVersion,
            TonePalette primaryPalette, TonePalette secondaryPalette, TonePalette tertiaryPalette, TonePalette neutralPalette,
            TonePalette neutralVariantPalette, TonePalette errorPalette) {
        this.rules = rules;
        this.sourceColor = (ToneRule) rules.get(0);
        this.variant = variant;
        this.isDark = isDark;
        this.contrastLevel = contrastLevel;
        this.platform = platform;
        this.specVersion = specVersion;
        this.primaryPalette = primaryPalette;
        this.secondaryPalette = secondaryPalette;
        this.tertiaryPalette = tertiaryPalette;
        this.neutralPalette = neutralPalette;
        this.neutralVariantPalette = neutralVariantPalette;
        this.errorPalette = errorPalette;
    }
}
