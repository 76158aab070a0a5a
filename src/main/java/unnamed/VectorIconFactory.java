/*
 * Kinds 0 to 4 send move, line, curve or arc commands to an IconPathBuilder and return
 * UnitResult.INSTANCE. Kind 5 builds an enter and exit transition pair. Kind 6 and above cast the
 * argument to EvalContext and return a palette, a tone as a double, or a ContrastSteps built fresh
 * on each call. Nothing is cached, so a given kind with equal context fields gives equal results
 * on every call.
 */
package unnamed;

// Each instance evaluates one fixed function, selected by kind: icon path outlines,
// a content transition, or tone and palette values read from the evaluation context.
public final class VectorIconFactory implements Evaluator {
    @Override
    public Object apply(Object frame) {
        // Kinds 0 through 28 have their own branch; any other value takes the default.
        switch (kind) {
            case 0: {
                // Closed rectangle from (3,4) to (21,17), a vertical stroke down from its bottom
                // centre, and a horizontal base line from x=8 to x=16.
                IconPathBuilder b = (IconPathBuilder) frame;
                b.moveTo(3f, 4f);
                b.lineTo(21f, 4f);
                b.lineTo(21f, 17f);
                b.lineTo(3f, 17f);
                b.close();
                b.moveTo(12f, 17f);
                b.lineTo(12f, 21f);
                b.moveTo(8f, 21f);
                b.lineTo(16f, 21f);
                return UnitResult.INSTANCE;
            }
            case 1: {
                // A single closed outline of straight segments and three cubic curves, all added
                // to the current path.
                IconPathBuilder b = (IconPathBuilder) frame;
                b.moveTo(14f, 3f);
                b.curveTo(18f, 1f, 23f, 6f, 21f, 10f);
                b.lineTo(17f, 8f);
                b.lineTo(14f, 11f);
                b.lineTo(16f, 15f);
                b.curveTo(14f, 16f, 12f, 15f, 11f, 14f);
                b.lineTo(5f, 21f);
                b.lineTo(2f, 18f);
                b.lineTo(9f, 12f);
                b.curveTo(7f, 8f, 9f, 4f, 12f, 3f);
                b.lineTo(11f, 7f);
                b.lineTo(14f, 9f);
                b.lineTo(17f, 6f);
                b.close();
                return UnitResult.INSTANCE;
            }
            case 2: {
                // Two arcs from x=21 to x=3 and back close a round outline; two separate vertical
                // strokes follow at x=12, the first only 0.2 long.
                IconPathBuilder b = (IconPathBuilder) frame;
                b.moveTo(21f, 12f);
                b.arcTo(9f, 9f, 3f);
                b.arcTo(9f, 9f, 21f);
                b.close();
                b.moveTo(12f, 8f);
                b.lineTo(12f, 8.2f);
                b.moveTo(12f, 11.5f);
                b.lineTo(12f, 16f);
                return UnitResult.INSTANCE;
            }
            case 3: {
                // Two arcs between x=16 and x=8 close an inner shape; eight short strokes follow,
                // four along the axes at distance 2 to 4 from the edges and four diagonal.
                IconPathBuilder b = (IconPathBuilder) frame;
                b.moveTo(16f, 12f);
                b.arcTo(4f, 4f, 8f);
                b.arcTo(4f, 4f, 16f);
                b.close();
                b.moveTo(12f, 2f);
                b.lineTo(12f, 4f);
                b.moveTo(12f, 20f);
                b.lineTo(12f, 22f);
                b.moveTo(2f, 12f);
                b.lineTo(4f, 12f);
                b.moveTo(20f, 12f);
                b.lineTo(22f, 12f);
                b.moveTo(4.9f, 4.9f);
                b.lineTo(6.3f, 6.3f);
                b.moveTo(17.7f, 17.7f);
                b.lineTo(19.1f, 19.1f);
                b.moveTo(4.9f, 19.1f);
                b.lineTo(6.3f, 17.7f);
                b.moveTo(17.7f, 6.3f);
                b.lineTo(19.1f, 4.9f);
                return UnitResult.INSTANCE;
            }
            case 4: {
                IconPathBuilder b = (IconPathBuilder) frame;
                // Closed outline made of six cubic curves that starts and ends at (21,13).
                b.moveTo(21f, 13f);
                b.curveTo(19.8f, 13.6f, 18.4f, 13.8f, 17f, 13.6f);
                b.curveTo(12.5f, 13f, 9.5f, 8.9f, 10.1f, 4.5f);
                b.curveTo(10.2f, 4f, 10.3f, 3.5f, 10.5f, 3f);
                b.curveTo(6.2f, 3.8f, 3f, 7.6f, 3f, 12.2f);
                b.curveTo(3f, 17.3f, 7.1f, 21.4f, 12.2f, 21.4f);
                b.curveTo(16.9f, 21.4f, 20.6f, 17.8f, 21f, 13f);
                b.close();
                return UnitResult.INSTANCE;
            }
            case 5: {
                TransitionScope scope = (TransitionScope) frame;
                // Enter is a 180 ms fade-in plus a 260 ms scale-in from 0.65; exit is a 120 ms
                // fade-out plus a scale-out to 0.65 about the centre origin packed from (0.5,
                // 0.5).
                EnterTransition primary = Transitions.fadeIn(Comparisons.tweenSpec(180, null, 6), 0f, 2)
                        .plus(Transitions.scaleIn(Comparisons.tweenSpec(260, null, 6), 0.65f, 4));
                ExitTransition overlay = Transitions.fadeOut(Comparisons.tweenSpec(120, null, 6), 0f, 2);
                // Evaluated, but the scale-out uses the default spec
                Comparisons.tweenSpec(180, null, 6);
                // Both coordinates 0.5 place the scale origin at the middle of the content.
                long origin = Origins.pack(0.5f, 0.5f);
                return ColorMatrices.combine(primary, overlay.plus(new ExitTransition(new EnterExitData(null, null, null,
                        new ScaleData(0.65f, origin, Transitions.DEFAULT_SPEC), null, null, 119))));
            }
            case 6: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.primaryPalette;
            }
            case 7: {
                EvalContext ctx = (EvalContext) frame;
                // Light mode is fixed at 98.0; only dark mode depends on contrastLevel.
                if (!ctx.isDark) return 98.0;
                // For example, -0.5 gives 24.0 (both ends of the first segment are 24), 0.25 gives
                // 26.5, 0.75 gives 31.5, and 1.0 or above gives 34.0. A NaN level fails every
                // comparison and also ends at 34.0.
                double slope = ctx.contrastLevel;
                if (slope <= -1.0) return 24.0;
                // 1D PWL evaluation — 3 segments
                if (slope < 0.0) {
                    double t = slope + 1.0;
                    return 24.0 * (1.0 - t) + 24.0 * t;
                } else if (slope < 0.5) {
                    double t = slope / 0.5;
                    return 24.0 * (1.0 - t) + 29.0 * t;
                } else if (slope < 1.0) {
                    double t = (slope - 0.5) / 0.5;
                    return 29.0 * (1.0 - t) + 34.0 * t;
                }
                return 34.0;
            }
            case 8: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.tertiaryPalette;
            }
            case 9: {
                EvalContext ctx = (EvalContext) frame;
                // Monochrome moves further from the middle: 90.0 dark and 25.0 light, against 80.0
                // and 40.0 otherwise.
                if (ctx.variant == SettingsSource.MONOCHROME) {
                    return ctx.isDark ? 90.0 : 25.0;
                }
                return ctx.isDark ? 80.0 : 40.0;
            }
            case 10: {
                EvalContext ctx = (EvalContext) frame;
                // The context is not read; kinds 12 and 18 return the same four levels.
                return new ContrastSteps(3.0, 4.5, 7.0, 7.0);
            }
            case 11: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.isDark ? 80.0 : 40.0;
            }
            case 12: {
                EvalContext ctx = (EvalContext) frame;
                return new ContrastSteps(3.0, 4.5, 7.0, 7.0);
            }
            case 13: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.primaryPalette;
            }
            case 14: {
                EvalContext ctx = (EvalContext) frame;
                // A context that uses the source tone returns the source color's own tone before
                // any variant or dark check.
                if (SchemeChecks.usesSourceTone(ctx)) {
                    return ctx.sourceColor.tone;
                }
                if (ctx.variant == SettingsSource.MONOCHROME) {
                    return ctx.isDark ? 85.0 : 25.0;
                }
                // The non-monochrome container tone is 30.0 in dark mode and 90.0 in light mode.
                return ctx.isDark ? 30.0 : 90.0;
            }
            case 15: {
                EvalContext ctx = (EvalContext) frame;
                // Same low levels as kind 28: 1.0, 1.0, 3.0, 4.5.
                return new ContrastSteps(1.0, 1.0, 3.0, 4.5);
            }
            case 16: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.errorPalette;
            }
            case 17: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.isDark ? 80.0 : 40.0;
            }
            case 18: {
                EvalContext ctx = (EvalContext) frame;
                return new ContrastSteps(3.0, 4.5, 7.0, 7.0);
            }
            case 19: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.neutralPalette;
            }
            case 20: {
                EvalContext ctx = (EvalContext) frame;
                if (!ctx.isDark) return 98.0;
                // Dark mode gives 6.0 against light mode's 98.0, with no contrast adjustment here,
                // unlike kind 7.
                return 6.0;
            }
            case 21: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.primaryPalette;
            }
            case 22: {
                EvalContext ctx = (EvalContext) frame;
                // Same steps as kind 25, with a top level of 11.0 rather than the 7.0 used by
                // kinds 10, 12 and 18.
                return new ContrastSteps(3.0, 4.5, 7.0, 11.0);
            }
            case 23: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.tertiaryPalette;
            }
            case 24: {
                EvalContext ctx = (EvalContext) frame;
                // The dark flag is ignored; only a monochrome variant changes the tone, from 10.0
                // to 100.0.
                return ctx.variant == SettingsSource.MONOCHROME ? 100.0 : 10.0;
            }
            case 25: {
                EvalContext ctx = (EvalContext) frame;
                return new ContrastSteps(3.0, 4.5, 7.0, 11.0);
            }
            case 26: {
                EvalContext ctx = (EvalContext) frame;
                return ctx.primaryPalette;
            }
            case 27: {
                EvalContext ctx = (EvalContext) frame;
                // The dark flag is ignored here too; monochrome gives 40.0 and every other variant
                // 90.0.
                return ctx.variant == SettingsSource.MONOCHROME ? 40.0 : 90.0;
            }
            case 28: {
                EvalContext ctx = (EvalContext) frame;
                return new ContrastSteps(1.0, 1.0, 3.0, 4.5);
            }
            default: {
                EvalContext ctx = (EvalContext) frame;
                // Returns the error palette, the same value as kind 16.
                return ctx.errorPalette;
            }
        }
    }

    public VectorIconFactory(byte kind) {
        this.kind = kind;
    }

    /**
     * Selects the branch apply takes and cannot change after construction.
     */
    public final byte kind;
}
