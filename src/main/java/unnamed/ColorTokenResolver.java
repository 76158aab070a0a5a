/*
 * Computes one color-scheme value from an EvalContext, with the branch chosen by the kind byte
 * fixed at construction. Kinds 0 and 5 search a palette for a tone through ToneRules, and kinds 3
 * and 9 ask a tone source for one. The other kinds return a scheme color, a TonePair constraint,
 * or null on platforms a rule does not cover. Most branches read the scheme field, so it must be
 * assigned before apply runs.
 */
package unnamed;

public final class ColorTokenResolver implements Evaluator {
    @Override
    public Object apply(Object owner) {
        // Kinds 0 through 9 have their own branch; every other byte value takes the default
        // branch.
        switch (this.kind) {
            case 0: {
                EvalContext ctx = (EvalContext) owner;
                boolean dark = ctx.isDark;
                AnchorCache platform = ctx.platform;
                SettingsSource variant = ctx.variant;
                double tone;
                // The watch check comes before any variant check, so on a watch only TONAL_SPOT is
                // singled out (90.0 with 8), and every other variant uses the 0.0, 0.0, 14 search.
                if (platform == AnchorCache.WATCH) {
                    TonePalette palette = ctx.tertiaryPalette;
                    tone = variant == SettingsSource.TONAL_SPOT
                            ? ToneRules.toneOfMaxChroma(scheme, palette, 0.0, 90.0, 8)
                            : ToneRules.toneOfMaxChroma(scheme, palette, 0.0, 0.0, 14);
                } else if (variant == SettingsSource.NEUTRAL) {
                    TonePalette palette = ctx.tertiaryPalette;
                    tone = dark
                            ? ToneRules.toneOfMaxChroma(scheme, palette, 0.0, 93.0, 8)
                            : ToneRules.toneOfMaxChroma(scheme, palette, 0.0, 96.0, 8);
                } else if (variant == SettingsSource.TONAL_SPOT) {
                    // Dark mode gives the same call as the NEUTRAL dark branch; light mode passes
                    // 100.0 where NEUTRAL passes 96.0.
                    tone = ToneRules.toneOfMaxChroma(scheme, ctx.tertiaryPalette, 0.0, dark ? 93.0 : 100.0, 8);
                } else {
                    TonePalette palette = ctx.tertiaryPalette;
                    // EXPRESSIVE passes 75.0 as the third argument, and a hue in [170, 207) forces
                    // 88.0 whatever the dark flag. For example, hue 180 gives 88.0, while hue 207
                    // gives 93.0 in dark mode and 100.0 in light mode.
                    if (variant == SettingsSource.EXPRESSIVE) {
                        double hue = palette.hue;
                        tone = ToneRules.toneOfMaxChroma(scheme, palette, 75.0,
                                hue >= 170.0 && hue < 207.0 ? 88.0 : dark ? 93.0 : 100.0, 8);
                    } else {
                        // All remaining variants land here: dark matches the NEUTRAL dark call,
                        // and light raises the third argument to 72.0.
                        tone = dark
                                ? ToneRules.toneOfMaxChroma(scheme, palette, 0.0, 93.0, 8)
                                : ToneRules.toneOfMaxChroma(scheme, palette, 72.0, 100.0, 8);
                    }
                }
                return tone;
            }
            case 1: {
                EvalContext ctx = (EvalContext) owner;
                // Only watches get a tertiary pair; every other platform yields null.
                if (ctx.platform != AnchorCache.WATCH)
                    return null;
                return new TonePair(scheme.tertiaryContainer(), scheme.tertiaryDim(), 10.0, PairPolarity.DARKER,
                        PairConstraint.FARTHER, 16);
            }
            case 2: {
                EvalContext ctx = (EvalContext) owner;
                // Phones get surfaceBright when dark and surfaceDim when light; other platforms
                // get null.
                return ctx.platform == AnchorCache.PHONE
                        ? (ctx.isDark ? scheme.surfaceBright() : scheme.surfaceDim())
                        : null;
            }
            case 3: {
                EvalContext ctx = (EvalContext) owner;
                // The fixed tone is taken from the context returned by
                // FlowOperators.lightSchemeOf, not from the incoming context, so it is computed
                // through that mapping whatever mode the caller is in.
                EvalContext mapped = FlowOperators.lightSchemeOf(ctx);
                return scheme.fixedToneSource().toneFor(mapped);
            }
            case 4: {
                EvalContext ctx = (EvalContext) owner;
                // Phones get the same colors as kind 2, but other platforms fall back to
                // surfaceContainerHigh instead of null.
                if (ctx.platform == AnchorCache.PHONE)
                    return ctx.isDark ? scheme.surfaceBright() : scheme.surfaceDim();
                return scheme.surfaceContainerHigh();
            }
            case 5: {
                EvalContext ctx = (EvalContext) owner;
                // Phone dark uses a min-chroma search, phone light uses a max-chroma search with
                // 14, and other platforms use the palette's default min-chroma tone.
                if (ctx.platform == AnchorCache.PHONE) {
                    TonePalette palette = ctx.errorPalette;
                    return ctx.isDark
                            ? ToneRules.toneOfMinChroma(palette, 0.0, 98.0)
                            : ToneRules.toneOfMaxChroma(scheme, palette, 0.0, 0.0, 14);
                }
                return ToneRules.defaultMinChromaTone(ctx.errorPalette);
            }
            case 6: {
                EvalContext ctx = (EvalContext) owner;
                // Phone only: errorContainer is paired with error at 5.0 with RELATIVE_LIGHTER
                // polarity.
                if (ctx.platform != AnchorCache.PHONE)
                    return null;
                return new TonePair(scheme.errorContainer(), scheme.error(), 5.0, PairPolarity.RELATIVE_LIGHTER,
                        PairConstraint.FARTHER, 16);
            }
            case 7: {
                EvalContext ctx = (EvalContext) owner;
                // The context is cast but not used, so this result does not depend on it.
                return scheme.surfaceContainerHigh();
            }
            case 8: {
                EvalContext ctx = (EvalContext) owner;
                // Unlike kind 6, this pair is returned on every platform.
                return new TonePair(scheme.errorDim(), scheme.error(), 5.0, PairPolarity.DARKER, PairConstraint.FARTHER,
                        16);
            }
            case 9: {
                EvalContext ctx = (EvalContext) owner;
                return scheme.fixedColor().toneFor(ctx);
            }
            default: {
                EvalContext ctx = (EvalContext) owner;
                // This is the only pair that uses the EXACT constraint; the others here use
                // FARTHER.
                return new TonePair(scheme.fixedDimColor(), scheme.fixedColor(), 5.0, PairPolarity.DARKER,
                        PairConstraint.EXACT, 16);
            }
        }
    }

    public ColorTokenResolver(byte kind) {
        this.kind = kind;
    }

    /**
     * Selects the branch apply takes and cannot change after construction.
     */
    public final byte kind;
    /**
     * Rule set shared by the branches; it supplies the scheme colors and is passed as the first
     * argument to toneOfMaxChroma.
     */
    public ToneRules scheme;
}
