package unnamed;

/** animateFloat under the name the theme icon uses; the same as FloatAnimations'. */
public final class AnimatedValues {
    private AnimatedValues() {
    }

    public static AnimatedValue animateFloat(float target, AnimSpec spec, String label, Composer composer, int changed, int mask) {
        return FloatAnimations.animateFloat(target, spec, label, composer, changed, mask);
    }
}
