package unnamed;

/**
 * The colour roles of the 2021 colour spec. Each getter builds its role afresh; later specs
 * override a getter and extend the role from their version on.
 */
public class TokenSet {
    // Role numbers, used where a part refers to another role.
    static final int PRIMARY = 0, ON_PRIMARY = 1, PRIMARY_CONTAINER = 2, ON_PRIMARY_CONTAINER = 3, SECONDARY = 4, ON_SECONDARY = 5,
            SECONDARY_CONTAINER = 6, ON_SECONDARY_CONTAINER = 7, TERTIARY = 8, TERTIARY_CONTAINER = 9, ON_TERTIARY_CONTAINER = 10,
            ERROR = 11, ON_ERROR = 12, ERROR_CONTAINER = 13, ON_ERROR_CONTAINER = 14, SURFACE = 15, SURFACE_DIM = 16, SURFACE_BRIGHT = 17,
            SURFACE_CONTAINER = 18, SURFACE_CONTAINER_HIGH = 19, SURFACE_CONTAINER_HIGHEST = 20, ON_SURFACE = 21, ON_SURFACE_VARIANT = 22,
            OUTLINE = 23, OUTLINE_VARIANT = 24, PRIMARY_FIXED = 25, PRIMARY_FIXED_DIM = 26, ON_PRIMARY_FIXED = 27;

    private static final int BACKGROUND = 0;
    private static final int FOREGROUND = 4;

    /**
     * One part of a role, as a function of the scheme. Kind 0 is a palette, 1 a tone, 2 a
     * background role (-1 for the highest surface), 3 a contrast curve, 4 a tone pair.
     */
    static final class Part implements ActionFunction {
        final byte kind;
        final TokenSet spec;
        final int role;
        final double[] values;

        Part(int kind, TokenSet spec, int role, double... values) {
            this.kind = (byte) kind;
            this.spec = spec;
            this.role = role;
            this.values = values;
        }

        @Override
        public final Object apply(Object value) {
            EvalContext s = (EvalContext) value;
            switch (kind) {
                case 0:
                    return palette(s, role);
                case 1:
                    return tone(s, role);
                case 2:
                    return role < 0 ? (s.isDark ? spec.getSurfaceBright() : spec.getSurfaceDim()) : spec.role(role);
                case 3:
                    return new ContrastSteps(values[0], values[1], values[2], values[3]);
                default:
                    // values: the reference role, the delta, and 1 when this role is lighter in
                    // both light and dark schemes (else lighter in light schemes only).
                    return new TonePair(spec.role(role), spec.role((int) values[0]), values[1],
                            values[2] != 0.0d ? PairPolarity.LIGHTER : PairPolarity.RELATIVE_LIGHTER, PairConstraint.FARTHER, 0);
            }
        }
    }

    static TonePalette palette(EvalContext s, int paletteIndex) {
        switch (paletteIndex) {
            case 0:
                return s.primaryPalette;
            case 1:
                return s.secondaryPalette;
            case 2:
                return s.tertiaryPalette;
            case 3:
                return s.neutralPalette;
            case 4:
                return s.neutralVariantPalette;
            default:
                return s.errorPalette;
        }
    }

    static double curve(EvalContext s, double low, double normal, double medium, double high) {
        return new ContrastSteps(low, normal, medium, high).get(s.contrastLevel);
    }

    /** The unadjusted tone of a role in a scheme. */
    static double tone(EvalContext s, int role) {
        boolean d = s.isDark;
        boolean mono = s.variant == SettingsSource.MONOCHROME;
        switch (role) {
            case PRIMARY:
                return mono ? (d ? 100 : 0) : (d ? 80 : 40);
            case ON_PRIMARY:
                return mono ? (d ? 10 : 90) : (d ? 20 : 100);
            case PRIMARY_CONTAINER:
                return mono ? (d ? 85 : 25) : (d ? 30 : 90);
            case ON_PRIMARY_CONTAINER:
                return mono ? (d ? 0 : 100) : (d ? 90 : 30);
            case SECONDARY:
                return d ? 80 : 40;
            case ON_SECONDARY:
                return mono ? (d ? 10 : 100) : (d ? 20 : 100);
            case SECONDARY_CONTAINER:
                return mono ? (d ? 30 : 85) : (d ? 30 : 90);
            case ON_SECONDARY_CONTAINER:
                return mono ? (d ? 90 : 10) : (d ? 90 : 30);
            case TERTIARY:
                return mono ? (d ? 90 : 25) : (d ? 80 : 40);
            case TERTIARY_CONTAINER:
                return mono ? (d ? 60 : 49) : (d ? 30 : 90);
            case ON_TERTIARY_CONTAINER:
                return mono ? (d ? 0 : 100) : (d ? 90 : 30);
            case ERROR:
                return d ? 80 : 40;
            case ON_ERROR:
                return d ? 20 : 100;
            case ERROR_CONTAINER:
                return d ? 30 : 90;
            case ON_ERROR_CONTAINER:
                return mono ? (d ? 90 : 10) : (d ? 90 : 30);
            case SURFACE:
                return d ? 6 : 98;
            case SURFACE_DIM:
                return d ? 6 : curve(s, 87, 87, 80, 75);
            case SURFACE_BRIGHT:
                return d ? curve(s, 24, 24, 29, 34) : 98;
            case SURFACE_CONTAINER:
                return d ? curve(s, 12, 12, 16, 20) : curve(s, 94, 94, 92, 90);
            case SURFACE_CONTAINER_HIGH:
                return d ? curve(s, 17, 17, 21, 25) : curve(s, 92, 92, 88, 85);
            case SURFACE_CONTAINER_HIGHEST:
                return d ? curve(s, 22, 22, 26, 30) : curve(s, 90, 90, 84, 80);
            case ON_SURFACE:
                return d ? 90 : 10;
            case ON_SURFACE_VARIANT:
                return d ? 80 : 30;
            case OUTLINE:
                return d ? 60 : 50;
            case OUTLINE_VARIANT:
                return d ? 30 : 80;
            case PRIMARY_FIXED:
                return mono ? 40 : 90;
            case PRIMARY_FIXED_DIM:
                return mono ? 30 : 80;
            default:
                return mono ? 100 : 10;
        }
    }

    /** The role with the given number. */
    final Branch role(int role) {
        switch (role) {
            case PRIMARY: return getPrimary();
            case ON_PRIMARY: return getOnPrimary();
            case PRIMARY_CONTAINER: return getPrimaryContainer();
            case ON_PRIMARY_CONTAINER: return getOnPrimaryContainer();
            case SECONDARY: return getSecondary();
            case ON_SECONDARY: return getOnSecondary();
            case SECONDARY_CONTAINER: return getSecondaryContainer();
            case ON_SECONDARY_CONTAINER: return getOnSecondaryContainer();
            case TERTIARY: return getTertiary();
            case TERTIARY_CONTAINER: return getTertiaryContainer();
            case ON_TERTIARY_CONTAINER: return getOnTertiaryContainer();
            case ERROR: return getError();
            case ON_ERROR: return getOnError();
            case ERROR_CONTAINER: return getErrorContainer();
            case ON_ERROR_CONTAINER: return getOnErrorContainer();
            case SURFACE: return getSurface();
            case SURFACE_DIM: return getSurfaceDim();
            case SURFACE_BRIGHT: return getSurfaceBright();
            case SURFACE_CONTAINER: return getSurfaceContainer();
            case SURFACE_CONTAINER_HIGH: return getSurfaceContainerHigh();
            case SURFACE_CONTAINER_HIGHEST: return getSurfaceContainerHighest();
            case ON_SURFACE: return getOnSurface();
            case ON_SURFACE_VARIANT: return getOnSurfaceVariant();
            case OUTLINE: return getOutline();
            case OUTLINE_VARIANT: return getOutlineVariant();
            case PRIMARY_FIXED: return getPrimaryFixed();
            case PRIMARY_FIXED_DIM: return getPrimaryFixedDim();
            default: return getOnPrimaryFixed();
        }
    }

    /** A surface: a neutral tone with no background of its own. */
    private Branch surface(String name, int role) {
        return new Branch(name, new Part(0, this, 3), null, null, new Part(1, this, role), null, null, null, BACKGROUND);
    }

    /**
     * A role on a background: palette, tone, background role (-1 for the highest surface),
     * contrast curve, and the tone pair: this role pairA kept delta from pairB (pairA -1 for none).
     */
    private Branch role(String name, int palette, int role, int flags, int background, double[] curve, int pairA, int pairB, double delta, boolean exact) {
        Part pair = pairA < 0 ? null : new Part(4, this, pairA, pairB, delta, exact ? 1 : 0);
        return new Branch(name, new Part(0, this, palette), null, new Part(2, this, background), new Part(1, this, role), null,
                new Part(3, this, 0, curve), pair, flags);
    }

    private static final double[] ACCENT = {3, 4.5, 7, 7};
    private static final double[] CONTAINER = {1, 1, 3, 4.5};
    private static final double[] ON_ACCENT = {4.5, 7, 11, 21};
    private static final double[] ON_CONTAINER = {3, 4.5, 7, 11};

    public Branch getPrimary() {
        return role("primary", 0, PRIMARY, BACKGROUND, -1, ACCENT, -1, 0, 0, false);
    }

    public Branch getOnPrimary() {
        return role("on_primary", 0, ON_PRIMARY, FOREGROUND, PRIMARY, ON_ACCENT, -1, 0, 0, false);
    }

    public Branch getPrimaryContainer() {
        return role("primary_container", 0, PRIMARY_CONTAINER, BACKGROUND, -1, CONTAINER, PRIMARY_CONTAINER, PRIMARY, 10, false);
    }

    public Branch getOnPrimaryContainer() {
        return role("on_primary_container", 0, ON_PRIMARY_CONTAINER, FOREGROUND, PRIMARY_CONTAINER, ON_CONTAINER, -1, 0, 0, false);
    }

    public Branch getPrimaryDim() {
        return Branch.derive(getPrimary(), "primary_dim", null, null, null, null, null, null, null, null, 510);
    }

    public Branch getPrimaryFixed() {
        return role("primary_fixed", 0, PRIMARY_FIXED, BACKGROUND, -1, CONTAINER, PRIMARY_FIXED, PRIMARY_FIXED_DIM, 10, true);
    }

    public Branch getPrimaryFixedDim() {
        return role("primary_fixed_dim", 0, PRIMARY_FIXED_DIM, BACKGROUND, -1, CONTAINER, -1, 0, 0, false);
    }

    public Branch getOnPrimaryFixed() {
        Branch role = role("on_primary_fixed", 0, ON_PRIMARY_FIXED, FOREGROUND, PRIMARY_FIXED_DIM, ON_ACCENT, -1, 0, 0, false);
        return Branch.derive(role, null, null, null, null, null, new Part(2, this, PRIMARY_FIXED), null, null, null, 479);
    }

    public Branch getSecondary() {
        return role("secondary", 1, SECONDARY, BACKGROUND, -1, ACCENT, -1, 0, 0, false);
    }

    public Branch getOnSecondary() {
        return role("on_secondary", 1, ON_SECONDARY, FOREGROUND, SECONDARY, ON_ACCENT, -1, 0, 0, false);
    }

    public Branch getSecondaryContainer() {
        return role("secondary_container", 1, SECONDARY_CONTAINER, BACKGROUND, -1, CONTAINER, SECONDARY_CONTAINER, SECONDARY, 10, false);
    }

    public Branch getOnSecondaryContainer() {
        return role("on_secondary_container", 1, ON_SECONDARY_CONTAINER, FOREGROUND, SECONDARY_CONTAINER, ON_CONTAINER, -1, 0, 0, false);
    }

    public Branch getSecondaryDim() {
        return Branch.derive(getSecondary(), "secondary_dim", null, null, null, null, null, null, null, null, 510);
    }

    public Branch getTertiary() {
        return role("tertiary", 2, TERTIARY, BACKGROUND, -1, ACCENT, -1, 0, 0, false);
    }

    public Branch getTertiaryContainer() {
        return role("tertiary_container", 2, TERTIARY_CONTAINER, BACKGROUND, -1, CONTAINER, TERTIARY_CONTAINER, TERTIARY, 10, false);
    }

    public Branch getOnTertiaryContainer() {
        return role("on_tertiary_container", 2, ON_TERTIARY_CONTAINER, FOREGROUND, TERTIARY_CONTAINER, ON_CONTAINER, -1, 0, 0, false);
    }

    public Branch getTertiaryDim() {
        return Branch.derive(getTertiary(), "tertiary_dim", null, null, null, null, null, null, null, null, 510);
    }

    public Branch getError() {
        return role("error", 5, ERROR, BACKGROUND, -1, ACCENT, -1, 0, 0, false);
    }

    public Branch getOnError() {
        return role("on_error", 5, ON_ERROR, FOREGROUND, ERROR, ON_ACCENT, -1, 0, 0, false);
    }

    public Branch getErrorContainer() {
        return role("error_container", 5, ERROR_CONTAINER, BACKGROUND, -1, CONTAINER, ERROR_CONTAINER, ERROR, 10, false);
    }

    public Branch getOnErrorContainer() {
        return role("on_error_container", 5, ON_ERROR_CONTAINER, FOREGROUND, ERROR_CONTAINER, ON_CONTAINER, -1, 0, 0, false);
    }

    public Branch getErrorDim() {
        return Branch.derive(getError(), "error_dim", null, null, null, null, null, null, null, null, 510);
    }

    public Branch getSurface() {
        return surface("surface", SURFACE);
    }

    public Branch getSurfaceDim() {
        return surface("surface_dim", SURFACE_DIM);
    }

    public Branch getSurfaceBright() {
        return surface("surface_bright", SURFACE_BRIGHT);
    }

    public Branch getSurfaceContainer() {
        return surface("surface_container", SURFACE_CONTAINER);
    }

    public Branch getSurfaceContainerHigh() {
        return surface("surface_container_high", SURFACE_CONTAINER_HIGH);
    }

    public Branch getSurfaceContainerHighest() {
        return surface("surface_container_highest", SURFACE_CONTAINER_HIGHEST);
    }

    public Branch getOnSurface() {
        return role("on_surface", 3, ON_SURFACE, FOREGROUND, -1, ON_ACCENT, -1, 0, 0, false);
    }

    public Branch getOnSurfaceVariant() {
        return role("on_surface_variant", 4, ON_SURFACE_VARIANT, FOREGROUND, -1, ON_CONTAINER, -1, 0, 0, false);
    }

    public Branch getOutline() {
        return role("outline", 4, OUTLINE, FOREGROUND, -1, new double[]{1.5, 3, 4.5, 7}, -1, 0, 0, false);
    }

    public Branch getOutlineVariant() {
        return role("outline_variant", 4, OUTLINE_VARIANT, FOREGROUND, -1, new double[]{1, 1, 3, 4.5}, -1, 0, 0, false);
    }
}
