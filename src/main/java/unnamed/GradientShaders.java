package unnamed;

import android.graphics.RuntimeShader;

/**
 * Gradient blur passes: one axis of a Gaussian blur whose radius follows the gradient mask, built
 * per curve variant, axis and precision, with sources kept in SOURCES.
 */
public final class GradientShaders {
    public static final String[] SOURCES = new String[16];

    private GradientShaders() {}

    // Grows the box by the part of the edge (x0, y0)-(x1, y1) that lies on the masked side of cutoff.
    public static void extendBounds(float cos, float sin, float cutoff, float direction, FloatBox minX, FloatBox minY, FloatBox maxX,
            FloatBox maxY, float x0, float y0, float x1, float y1) {
        float d0 = direction * (x0 * cos + y0 * sin - cutoff);
        float d1 = direction * (x1 * cos + y1 * sin - cutoff);
        if (d0 >= 0.0F) {
            add(minX, minY, maxX, maxY, x0, y0);
        }
        if (d0 < 0.0F != d1 < 0.0F) {
            float t = d0 / (d0 - d1);
            add(minX, minY, maxX, maxY, x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
        }
    }

    private static void add(FloatBox minX, FloatBox minY, FloatBox maxX, FloatBox maxY, float x, float y) {
        minX.value = Math.min(minX.value, x);
        minY.value = Math.min(minY.value, y);
        maxX.value = Math.max(maxX.value, x);
        maxY.value = Math.max(maxY.value, y);
    }

    // One blur pass along axis (0 x, 1 y) over a columns x rows layer. The radius at each pixel is
    // radius times the mask; the last pass also fades the result by the mask.
    public static ShaderHandle blurMaskEffect(AnimatedShape shaders, int variant, boolean precise, float columns, float rows, float gradX,
            float gradY, float gradOffset, float curve, float threshold, float invSharpSpan, int axis, float radius, boolean last,
            boolean premultiplied) {
        int index = variant * 4 + (precise ? 2 : 0) + (last ? 1 : 0);
        String source = SOURCES[index];
        if (source == null) {
            int taps = precise ? 16 : 8;
            source = "uniform shader child;\nuniform float2 in_gradVec;\nuniform float in_gradOffset;\n"
                    + (variant == 3 ? "uniform float in_curve;\n" : "")
                    + "uniform float in_sharpThreshold;\nuniform float in_invSharpSpan;\nuniform float2 in_dir;\nuniform float in_radius;\n"
                    + "uniform float2 in_size;\n"
                    + "half4 main(float2 xy) {\n    float raw = clamp(dot(xy, in_gradVec) + in_gradOffset, 0.0, 1.0);\n"
                    + "    float s = raw * raw * (3.0 - 2.0 * raw);\n"
                    + (variant == 1 ? "    s = sqrt(s);\n" : variant == 2 ? "    s = sqrt(sqrt(s));\n" : variant == 3 ? "    s = pow(s, in_curve);\n" : "")
                    + "    float m = clamp((s - in_sharpThreshold) * in_invSharpSpan, 0.0, 1.0);\n"
                    + "    float r = in_radius * m;\n    half4 color = child.eval(xy);\n"
                    + "    if (r >= 0.5) {\n        half4 sum = half4(0.0);\n        float total = 0.0;\n"
                    + "        for (int i = -" + taps + "; i <= " + taps + "; i++) {\n"
                    + "            float o = float(i) / " + taps + ".0;\n            float w = exp(-4.5 * o * o);\n"
                    + "            sum += child.eval(clamp(xy + in_dir * (o * r), float2(0.5), in_size - 0.5)) * w;\n"
                    + "            total += w;\n        }\n        color = sum / total;\n    }\n"
                    + (last ? "    return color * m;\n" : "    return color;\n") + "}\n";
            SOURCES[index] = source;
        }
        ShaderProgram program = shaders.resolve("GradientBlur" + index + "_" + axis, source);
        RuntimeShader shader = program.shader;
        shader.setFloatUniform("in_gradVec", gradX, gradY);
        shader.setFloatUniform("in_gradOffset", gradOffset);
        if (variant == 3) {
            shader.setFloatUniform("in_curve", curve);
        }
        shader.setFloatUniform("in_sharpThreshold", threshold);
        shader.setFloatUniform("in_invSharpSpan", invSharpSpan);
        shader.setFloatUniform("in_dir", axis == 0 ? 1.0F : 0.0F, axis == 0 ? 0.0F : 1.0F);
        shader.setFloatUniform("in_radius", radius);
        shader.setFloatUniform("in_size", columns, rows);
        return EffectUtils.toEffect(program);
    }
}
