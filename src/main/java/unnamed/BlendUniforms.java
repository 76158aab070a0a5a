package unnamed;

/** Uploads the blend layers and their modes to the blend shader; a missing layer uploads zeros. */
public final class BlendUniforms implements Evaluator {
    public BlendLayer layer0;
    public BlendLayer layer1;
    public BlendLayer layer2;
    public float amount;
    public int layerCount;

    @Override
    public final Object evaluate(Object value) {
        ShaderProgram program = (ShaderProgram) value;
        UtilityHelpers.setBlendUniform(program, 0, layer0, amount);
        UtilityHelpers.setBlendUniform(program, 1, layer1, amount);
        UtilityHelpers.setBlendUniform(program, 2, layer2, amount);
        program.shader.setFloatUniform("in_blendMode", mode(layer0), mode(layer1), mode(layer2), layerCount);
        return Unit.INSTANCE;
    }

    private static float mode(BlendLayer layer) {
        return layer == null ? 0.0F : UtilityHelpers.toFloatValue(layer.mode);
    }
}
