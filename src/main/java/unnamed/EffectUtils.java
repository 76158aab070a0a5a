package unnamed;

import android.graphics.Matrix;
import android.graphics.RenderEffect;
import android.graphics.Shader;

public final class EffectUtils {
    private static final String MASK_SOURCE = "uniform shader child;\nuniform shader mask;\n"
            + "half4 main(float2 xy) {\n    return child.eval(xy) * mask.eval(xy).a;\n}\n";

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

    // The size a mask covers (packed float width and height), transparent zero without a mask.
    public static long mapMaskBounds(MaskSource mask) {
        return mask == null ? ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, null) : mask.size;
    }

    // The blur of a layer with a gradient. With levels the two gradient passes of the node blur it,
    // so the layer itself needs none; without, the layer is blurred along the gradient here, over the
    // node's size plus the edges the blur reaches past it.
    public static ShaderHandle createGradientBlur(AnimatedShape shape, float radiusX, float radiusY, int levels, ShadowParams params,
            float left, float top, float right, float bottom, float padding, long maskBounds) {
        if (radiusX < 0.5F && radiusY < 0.5F || levels > 0) {
            return null;
        }
        float width = Float.intBitsToFloat((int) (shape.size >> 32)) + left + right;
        float height = Float.intBitsToFloat((int) shape.size) + top + bottom;
        double radians = Math.toRadians(params.angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float min = (cos > 0.0F ? 0.0F : cos * width) + (sin > 0.0F ? 0.0F : sin * height);
        float range = (cos > 0.0F ? cos * width : 0.0F) + (sin > 0.0F ? sin * height : 0.0F) - min;
        float span = Math.max(range * params.extent, 0.001F);
        float gradX = cos / span;
        float gradY = sin / span;
        float gradOffset = -min / span;
        float curve = UtilityHelpers.coerceInFloat(params.curve, 0.05F, 20.0F);
        int variant = MaskShaders.curveIndex(curve);
        ShaderHandle blurX = GradientShaders.blurMaskEffect(shape, variant, false, width, height, gradX, gradY, gradOffset, curve, 0.0F, 1.0F, 0,
                radiusX, false, false);
        ShaderHandle blurY = GradientShaders.blurMaskEffect(shape, variant, false, width, height, gradX, gradY, gradOffset, curve, 0.0F, 1.0F, 1,
                radiusY, false, false);
        return radiusX < 0.5F ? blurY : radiusY < 0.5F ? blurX : chain(blurX, blurY);
    }

    // The layer's content times the mask's alpha, the mask moved, turned (degrees) and scaled first.
    public static ShaderHandle createMaskedEffect(AnimatedShape shape, MaskSource mask, float offsetX, float offsetY, float rotation, float scale) {
        ShaderProgram program = shape.resolve("LayerMask", MASK_SOURCE);
        Shader source = mask.shader;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(offsetX, offsetY);
        source.setLocalMatrix(matrix);
        program.shader.setInputShader("mask", source);
        return createShaderEffect(program);
    }

    public static ShaderHandle createMaskEffect(AnimatedShape shape, MaskSource mask) {
        return createMaskedEffect(shape, mask, 0.0F, 0.0F, 0.0F, 1.0F);
    }
}
