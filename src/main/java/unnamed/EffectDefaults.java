package unnamed;

public final class EffectDefaults {
    // A top-to-bottom gradient over the full height with a linear smoothstep.
    public static final ShadowParams DEFAULT = new ShadowParams(90.0F, 1.0F, 1.0F);

    private EffectDefaults() {}
}
