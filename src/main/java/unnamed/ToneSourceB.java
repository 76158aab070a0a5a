package unnamed;

/** Parts of the 2026 colour roles that need only the scheme; see ToneSourceA. */
public final class ToneSourceB implements ActionFunction {
    public final byte kind;

    public ToneSourceB(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        EvalContext s = (EvalContext) value;
        switch (kind) {
            case 0: // on_error_container
            case 2: // on_error
                return s.errorPalette;
            case 1:
            case 6:
            case 8:
                return ToneSourceA.CONTAINER_TEXT;
            case 3:
            case 4:
                return ToneSourceA.TEXT;
            case 5: // on_tertiary_container
            case 15: // tertiary
                return s.tertiaryPalette;
            case 7: // on_secondary_container
                return s.secondaryPalette;
            case 9: // primary_fixed_dim
                return s.primaryPalette;
            case 10:
                return ToneSourceA.CONTAINER;
            case 11: // surface_container
            case 12: // surface_dim
            case 18: // surface_bright
                return s.neutralPalette;
            case 13:
            case 19:
                return ToneSourceA.surfaceChroma(s, 1.0);
            case 14:
                return ToneSourceA.pick(s, 4.0, ToneSourceA.byContrast(s, 87.0, 87.0, 80.0, 75.0));
            case 16:
                return ToneSourceA.accent(s);
            default: // 17: tertiary contrast curve
                return ToneSourceA.ACCENT;
        }
    }
}
