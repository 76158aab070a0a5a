package unnamed;

/**
 * Colour states (packed colours, boxed as Long) that animate to each new target. mask bit 1 leaves
 * the spec at its default, a spring.
 */
public final class ColorAnimations {
    public static final FloatSpec defaultSpec = new FloatSpec(1.0F, 1500.0F, 1.0F);

    private ColorAnimations() {
    }

    public static AnimatedValue animateColor(long target, AnimSpec spec, String label, Composer composer, int changed, int mask) {
        return FloatAnimations.remember(target, Converters.colorConverter, (mask & 2) != 0 || spec == null ? defaultSpec : spec, composer);
    }

    public static AnimatedValue animate(long target, AnimSpec spec, String label, Composer composer, int changed, int mask) {
        return animateColor(target, spec, label, composer, changed, mask);
    }
}
