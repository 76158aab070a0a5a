package unnamed;

/** tween under the name the theme icon uses; the same as Comparisons'. */
public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    public static DurationSpec tween(int durationMillis, Object easing, int defaults) {
        return Comparisons.tween(durationMillis, easing, defaults);
    }
}
