package unnamed;

/**
 * Builders of enter and exit transitions. mask marks the parameters left at their defaults: the
 * spec (bit 0), then the start or end value (bit 1), then the transform origin (bit 2).
 */
public final class Transitions {
    public static final TransitionConfig defaults = new TransitionConfig();
    public static final FloatSpec DEFAULT_SPEC = defaults.floatSpec;
    /** Bottom centre: a vertical expand grows from, and a shrink goes toward, the bottom edge. */
    public static final SpecKey BOTTOM = new SpecKey(0.0F, 1.0F);
    /** A fade in from clear at the default spec, the enter spec of a surface layout. */
    public static final EnterTransition fade = fadeIn(null, 0.0F, 3);

    private Transitions() {
    }

    /** The transition remembered by the calling group, heading for target. */
    public static TransitionState updateTransition(Object target, String label, Composer composer, int changed) {
        composer.startReplaceGroup(-1556578127);
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new TransitionState(new TransitionHolder(target), null);
            composer.updateRememberedValue(slot);
        }
        TransitionState transition = (TransitionState) slot;
        transition.updateTarget(target);
        composer.endGroup(false);
        return transition;
    }

    /** The transition remembered by the calling group for state, heading for its target. */
    public static TransitionState rememberTransition(TransitionHolder state, String label, Composer composer, int changed) {
        composer.startReplaceGroup(-1371016893);
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY || ((TransitionState) slot).owner != state) {
            slot = new TransitionState(state, null);
            composer.updateRememberedValue(slot);
        }
        TransitionState transition = (TransitionState) slot;
        transition.updateTarget(state.targetValue.getValue());
        composer.endGroup(false);
        return transition;
    }

    /** A child animation of transition, remembered by the calling group; its values come from animate. */
    public static AnimatedValue createChildAnimation(TransitionState transition, TransformSpec converter, String label, Composer composer, int changed,
            int mask) {
        composer.startReplaceGroup(-1714122528);
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY || ((AnimatedValue) slot).transition != transition) {
            AnimatedValue animation = new AnimatedValue(null, converter);
            animation.transition = transition;
            transition.animations.add(animation);
            slot = animation;
            composer.updateRememberedValue(slot);
        }
        composer.endGroup(false);
        return (AnimatedValue) slot;
    }

    private static FadeData fade(AnimSpec spec, float alpha, int mask) {
        return new FadeData((mask & 2) != 0 ? 0.0F : alpha, (mask & 1) != 0 || spec == null ? defaults.floatSpec : spec);
    }

    private static ShrinkData vertical(AnimSpec spec, int mask) {
        return new ShrinkData(BOTTOM, new SizeRule((byte) 1), (mask & 1) != 0 || spec == null ? defaults.pixelSpec : spec);
    }

    public static EnterTransition fadeIn(AnimSpec spec, float initialAlpha, int mask) {
        return new EnterTransition(new EnterExitData(fade(spec, initialAlpha, mask), null, null, null, null, null, 62));
    }

    public static ExitTransition fadeOut(AnimSpec spec, float targetAlpha, int mask) {
        return new ExitTransition(new EnterExitData(fade(spec, targetAlpha, mask), null, null, null, null, null, 62));
    }

    public static EnterTransition scaleIn(AnimSpec spec, float initialScale, int mask) {
        ScaleData scale = new ScaleData((mask & 2) != 0 ? 0.0F : initialScale, Origins.pack(0.5F, 0.5F),
                (mask & 1) != 0 || spec == null ? defaults.floatSpec : spec);
        return new EnterTransition(new EnterExitData(null, null, null, scale, null, null, 55));
    }

    public static EnterTransition expandVertically(AnimSpec spec, int mask) {
        return new EnterTransition(new EnterExitData(null, null, vertical(spec, mask), null, null, null, 59));
    }

    public static ExitTransition shrinkVertically(AnimSpec spec, int mask) {
        return new ExitTransition(new EnterExitData(null, null, vertical(spec, mask), null, null, null, 59));
    }
}
