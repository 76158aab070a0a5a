package unnamed;

/** Parts of the 2026 colour roles that refer to other roles of the scheme spec; see ToneLinkA. */
public final class ToneLinkB implements ActionFunction {
    public final byte kind;
    public ColorSchemeTokens scheme;

    public ToneLinkB(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        EvalContext s = (EvalContext) value;
        ColorSchemeTokens scheme = this.scheme;
        switch (kind) {
            case 15:
                return new TonePair(scheme.getPrimaryContainer(), scheme.getPrimary(), 5.0, PairPolarity.RELATIVE_LIGHTER, PairConstraint.FARTHER,
                        16);
            case 17: // secondary
            case 20: // error
                return ToneSourceA.accent(s);
            case 18:
                return new TonePair(scheme.getSecondaryContainer(), scheme.getSecondary(), 5.0, PairPolarity.RELATIVE_LIGHTER,
                        PairConstraint.FARTHER, 16);
            case 21:
                return scheme.getPrimaryFixedDim();
            case 25:
                return new TonePair(scheme.getErrorContainer(), scheme.getError(), 5.0, PairPolarity.RELATIVE_LIGHTER, PairConstraint.FARTHER,
                        16);
            case 27:
                return scheme.getPrimaryContainer();
            case 29: // primary_fixed keeps its light-scheme tone
                return s.variant == SettingsSource.MONOCHROME ? 40.0 : 90.0;
            default: // 12, 13, 14, 16, 19, 22, 23, 24, 26, 28: backgrounds
                return ToneLinkA.highestSurface(scheme, s);
        }
    }
}
