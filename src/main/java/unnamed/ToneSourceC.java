package unnamed;

/** Parts of the 2026 colour roles that need only the scheme; see ToneSourceA. */
public final class ToneSourceC implements ActionFunction {
    public final byte kind;

    public ToneSourceC(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        EvalContext s = (EvalContext) value;
        switch (kind) {
            case 11: // error
                return s.errorPalette;
            case 12:
                return ToneSourceA.surfaceChroma(s, 1.0);
            case 13:
                return ToneSourceA.pick(s, ToneSourceA.byContrast(s, 18.0, 18.0, 20.0, 24.0), 98.0);
            case 14:
                return ToneSourceA.pick(s, ToneSourceA.byContrast(s, 12.0, 12.0, 16.0, 20.0), ToneSourceA.byContrast(s, 94.0, 94.0, 90.0, 86.0));
            case 15: // on_surface
            case 18: // surface
                return s.neutralPalette;
            case 16:
                return ToneSourceA.surfaceChroma(s, 1.0);
            case 17:
            case 29:
                return ToneSourceA.TEXT;
            case 19:
                return ToneSourceA.pick(s, 4.0, 98.0);
            case 20: // primary
            case 28: // on_primary_fixed
                return s.primaryPalette;
            case 21:
                return ToneSourceA.accent(s);
            case 22:
            case 24:
                return ToneSourceA.ACCENT;
            case 23: // secondary
                return s.secondaryPalette;
            case 25: // tertiary_container
                return s.tertiaryPalette;
            case 26:
                return ToneSourceA.container(s);
            default: // 27: tertiary_container contrast curve
                return ToneSourceA.CONTAINER;
        }
    }
}
