package unnamed;

/**
 * Float states that animate to each new target the composition passes. mask bit 1 leaves the spec
 * at its default, a spring.
 */
public final class FloatAnimations {
    public static final FloatSpec defaultSpec = new FloatSpec(1.0F, 1500.0F, 0.01F);

    private FloatAnimations() {
    }

    /** The remembered animated value of the calling group, created at target the first time. */
    static AnimatedValue remember(Object target, TransformSpec converter, AnimSpec spec, Composer composer) {
        composer.startReplaceGroup(-1994373980);
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new AnimatedValue(target, converter);
            composer.updateRememberedValue(slot);
        }
        AnimatedValue value = (AnimatedValue) slot;
        value.animateTo(target, spec);
        composer.endGroup(false);
        return value;
    }

    public static AnimatedValue animateFloat(float target, AnimSpec spec, String label, Composer composer, int changed, int mask) {
        return remember(target, Converters.floatConverter, (mask & 2) != 0 || spec == null ? defaultSpec : spec, composer);
    }

    public static AnimatedValue animate(float target, AnimSpec spec, Composer composer, int changed, int mask) {
        return animateFloat(target, spec, null, composer, changed, mask);
    }

    public static AnimatedValue animateWithLabel(float target, AnimSpec spec, String label, Composer composer, int changed, int mask) {
        return animateFloat(target, spec, label, composer, changed, mask);
    }
}
