package unnamed;

/**
 * AGSL sources of the glass mask and glass shadow. Both take the shape's size, its corner radii
 * (top-left, top-right, bottom-right, bottom-left) and a corner smoothing in [0, 1] that turns
 * circular corners into continuous (superellipse) ones.
 */
public final class GlassShaderSources {
    private GlassShaderSources() {
    }

    private static final String SHAPE =
            "\nuniform float2 in_size;\nuniform float4 in_radii;\nuniform float in_smoothing;\n\n"
            + "// Signed distance to the rounded rect at the origin; negative inside.\n"
            + "float shapeDistance(float2 p) {\n"
            + "    float2 halfSize = in_size * 0.5;\n"
            + "    float2 q = p - halfSize;\n"
            + "    float r = q.x < 0.0 ? (q.y < 0.0 ? in_radii.x : in_radii.w) : (q.y < 0.0 ? in_radii.y : in_radii.z);\n"
            + "    float2 d = abs(q) - halfSize + r;\n"
            + "    float2 o = max(d, 0.0);\n"
            + "    float n = 2.0 + 2.0 * in_smoothing;\n"
            + "    float outside = (o.x + o.y) > 0.0 ? pow(pow(o.x, n) + pow(o.y, n), 1.0 / n) : 0.0;\n"
            + "    return min(max(d.x, d.y), 0.0) + outside - r;\n"
            + "}\n";

    /** White, with alpha covering the shape and a one-pixel antialiased edge. */
    public static final String MASK = SHAPE
            + "\nhalf4 main(float2 xy) {\n"
            + "    float a = clamp(0.5 - shapeDistance(xy), 0.0, 1.0);\n"
            + "    return half4(a);\n"
            + "}\n";

    /**
     * The shape moved by in_shadowOffset and blurred: in_shadowShape.x is the blur radius and
     * in_shadowShape.y the part of it that lies inside the shape. in_shadowColor is straight RGBA.
     */
    public static final String SHADOW = SHAPE
            + "\nuniform float2 in_shadowOffset;\nuniform float2 in_shadowShape;\nuniform float4 in_shadowColor;\n\n"
            + "half4 main(float2 xy) {\n"
            + "    float radius = in_shadowShape.x;\n"
            + "    float d = shapeDistance(xy - in_shadowOffset);\n"
            + "    float a = 1.0 - smoothstep(-radius * in_shadowShape.y, radius * (1.0 - in_shadowShape.y), d);\n"
            + "    a *= in_shadowColor.a;\n"
            + "    return half4(half3(in_shadowColor.rgb * a), half(a));\n"
            + "}\n";
}
