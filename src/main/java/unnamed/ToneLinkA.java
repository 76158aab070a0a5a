package unnamed;

/**
 * Parts of the 2026 colour roles that refer to other roles of the scheme spec: backgrounds, tones
 * derived from another role, and tone pairs. The kind names the role and the part.
 */
public final class ToneLinkA implements ActionFunction {
    public final byte kind;
    public ColorSchemeTokens scheme;

    public ToneLinkA(byte kind) {
        this.kind = kind;
    }

    // The surface accent roles stand on: the brightest in dark schemes, the dimmest in light ones.
    static Branch highestSurface(ColorSchemeTokens scheme, EvalContext s) {
        return s.isDark ? scheme.getSurfaceBright() : scheme.getSurfaceDim();
    }

    @Override
    public final Object apply(Object value) {
        EvalContext s = (EvalContext) value;
        ColorSchemeTokens scheme = this.scheme;
        switch (kind) {
            case 0:
                return scheme.getSecondary();
            case 2: // secondary_container
            case 4: // error_container
                return ToneSourceA.container(s);
            case 5:
                return scheme.getPrimary();
            case 6:
                return scheme.getErrorContainer();
            case 7:
                return scheme.getError();
            case 8:
                return scheme.getTertiaryContainer();
            case 9:
                return scheme.getSecondaryContainer();
            case 11: // primary_fixed_dim sits 10 below primary_fixed
                return Math.max(0.0, scheme.getPrimaryFixed().toneFor(s) - 10.0);
            case 12:
                return new TonePair(scheme.getPrimaryFixedDim(), scheme.getPrimaryFixed(), 5.0, PairPolarity.DARKER, PairConstraint.EXACT, 16);
            case 14:
                return new TonePair(scheme.getTertiaryContainer(), scheme.getTertiary(), 5.0, PairPolarity.RELATIVE_LIGHTER, PairConstraint.FARTHER,
                        16);
            default: // 1, 3, 10, 13: backgrounds of accent and container roles
                return highestSurface(scheme, s);
        }
    }
}
