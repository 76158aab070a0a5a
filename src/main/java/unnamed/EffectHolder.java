package unnamed;

/** The effect a node applies and the gradient it falls back to when none is given. */
public final class EffectHolder {
    public final ShaderHandle effect;
    public final ShadowParams defaults;

    public EffectHolder(ShaderHandle effect, ShadowParams defaults) {
        this.effect = effect;
        this.defaults = defaults;
    }
}
