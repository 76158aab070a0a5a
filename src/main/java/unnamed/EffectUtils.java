package unnamed;

import android.graphics.RenderEffect;

public final class EffectUtils {
    private EffectUtils() {}

    // The program as an effect on a layer's content, which it reads as the uniform shader "child".
    public static ShaderHandle createShaderEffect(ShaderProgram program) {
        return new ShaderHandle(RenderEffect.createRuntimeShaderEffect(program.shader, "child"));
    }

    public static ShaderHandle toEffect(ShaderProgram program) {
        return createShaderEffect(program);
    }

    // first applied, then second to its result.
    public static ShaderHandle chain(ShaderHandle first, ShaderHandle second) {
        return new ShaderHandle(RenderEffect.createChainEffect(second.effect, first.effect));
    }

    public static void drawLayer(DrawScope scope, ShadowCache layer) {
        scope.drawLayer(layer);
    }
}
