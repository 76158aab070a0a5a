/*
 * Builds and draws a gradient-masked blur effect for a BlurModifierNode. update works out, from
 * the gradient params, size, blur radii and threshold, the pixel region the mask can reach and a
 * RenderEffect for it, and keeps both until an input changes. draw records content into a cached
 * layer of that region, applies the effect and paints it, scaled up when kind is above 1. reset
 * releases the layer and clears the cache. draw does nothing until update has left valid true with
 * a non-empty extent.
 */
package unnamed;

import android.graphics.RuntimeShader;

import java.lang.invoke.VarHandle;

public final class ShadowPainter {
    public boolean valid;
    public boolean enabled;

    /**
     * Created lazily by draw and returned to the graphics context by reset.
     */
    public ShadowCache layer;

    public ShaderHandle cachedShader;

    public ShadowParams lastParams;

    /**
     * These last* fields are the cache key of the current effect. The NaN defaults never compare
     * equal, so the first update after construction or reset always recomputes.
     */
    public float lastDx;
    public float lastDy;
    public ShaderHandle lastClip;
    public float lastRadiusX;
    public float lastRadiusY;
    public int lastFlags;
    /**
     * Layer top-left in content pixels, with x in the high 32 bits and y in the low 32; extent
     * packs columns and rows the same way, counted in layer pixels.
     */
    public long origin;
    public long extent;
    /**
     * Downscale factor: each layer pixel covers kind by kind content pixels, and origin is snapped
     * to a multiple of it.
     */
    public final byte kind;
    public final BlurModifierNode owner;

    public ShadowPainter(BlurModifierNode blurModifierNode, int i) {
        this.owner = blurModifierNode;
        this.kind = (byte) i;
        this.lastDx = Float.NaN;
        this.lastDy = Float.NaN;
        this.lastRadiusX = Float.NaN;
        this.lastRadiusY = Float.NaN;
        this.lastFlags = -1;
        this.origin = 0L;
        this.extent = 0L;
    }

    /**
     * Draws only when valid and both halves of extent are positive; a zero extent skips
     * everything, including creating the layer.
     */
    public final void draw(DrawScope drawScope, ShadowCache source, float offsetX, float offsetY) {
        CanvasState drawContext = drawScope.canvasState;
        if (valid) {
            long extent = this.extent;
            if ((int) (extent >> 32) > 0 && (int) (extent & 0xffffffffL) > 0) {
                long origin = this.origin;
                byte kind = this.kind;
                float scale = kind;
                ShadowCache layer = this.layer;
                BlurModifierNode owner = this.owner;
                if (layer == null) {
                    layer = ContextUtil.requireGraphicsContext(owner).createLayer();
                    this.layer = layer;
                }
                // With kind 2 and a source, ClippedLayerRecorder receives the source and its
                // offsets; otherwise ScaledLayerRecorder receives the owner and the scale.
                if (kind == 2 && source != null) {
                    DensityUnitConverter density = ContextUtil.requireLayoutNode(owner).density;
                    ClippedLayerRecorder recorder = new ClippedLayerRecorder();
                    recorder.density = density;
                    recorder.offsetX = offsetX;
                    recorder.origin = origin;
                    recorder.offsetY = offsetY;
                    recorder.source = source;
                    // Keeps the recorder's field writes ordered before the recorder is handed to
                    // drawWithLayer.
                    VarHandle.storeStoreFence();
                    drawScope.drawWithLayer(layer, extent, recorder);
                } else {
                    DensityUnitConverter density = ContextUtil.requireLayoutNode(owner).density;
                    ScaledLayerRecorder recorder = new ScaledLayerRecorder();
                    recorder.density = density;
                    recorder.origin = origin;
                    recorder.scale = scale;
                    recorder.owner = owner;
                    VarHandle.storeStoreFence();
                    drawScope.drawWithLayer(layer, extent, recorder);
                }
                // The effect is set after each recording, so the current cachedShader is applied
                // even when update reused it.
                layer.setRenderEffect(this.cachedShader);
                // At full resolution the layer sits at origin and is drawn with no extra
                // transform.
                if (kind == 1) {
                    layer.setTopLeft(origin);
                    EffectUtils.drawLayer(drawScope, layer);
                    return;
                }
                // Reduced-resolution layers are drawn scaled up at their origin.
                layer.setTopLeft(0L);
                float x = (int) (origin >> 32);
                float y = (int) (origin & 0xffffffffL);
                ((DrawTransform) drawContext.context.transform).translate(x, y);
                // The nested finally blocks undo the scale, then the translation, even if drawing
                // throws. With kind 2 and origin (4, 6), layer pixel (1, 1) lands at content (6,
                // 8).
                try {
                    DrawContext canvasContext = drawContext.context;
                    long size = canvasContext.getSize();
                    canvasContext.canvas().save();
                    try {
                        ((DrawTransform) canvasContext.transform).scale(scale, scale, 0L);
                        EffectUtils.drawLayer(drawScope, layer);
                    } finally {
                        canvasContext.canvas().restore();
                        canvasContext.setSize(size);
                    }
                } finally {
                    ((DrawTransform) drawContext.context.transform).translate(-x, -y);
                }
            }
        }
    }

    /**
     * Returns the layer to the graphics context and restores the constructor's cache defaults, so
     * the next update recomputes and draw does nothing until then.
     */
    public final void reset() {
        ShadowCache layer = this.layer;
        if (layer != null) {
            GraphicsContext cache = ContextUtil.requireGraphicsContext(this.owner);
            cache.releaseLayer(layer);
        }
        this.layer = null;
        this.valid = false;
        this.cachedShader = null;
        this.lastParams = null;
        this.lastClip = null;
        this.lastDx = (0.0F / 0.0F);
        this.lastDy = (0.0F / 0.0F);
        this.lastRadiusX = (0.0F / 0.0F);
        this.lastRadiusY = (0.0F / 0.0F);
        this.lastFlags = -1;
        this.origin = 0L;
        this.extent = 0L;
    }

    /**
     * Recomputes only when params (by Equality.areEqual), size, clip (by reference), the keyed
     * radii or flags differ from the cache key; otherwise the effect is kept and only valid is
     * refreshed.
     */
    public final void update(AnimatedShape shaders, ShadowParams params, float width, float height, float radiusX, float radiusY, int flags, float threshold, boolean precise, ShaderHandle clip) {
        float curvature = params.curve;
        float endFraction = params.extent;
        float angleDegrees = params.angle;
        // Below half a pixel on both axes no blur is needed; valid is cleared but the cache is
        // left as it was.
        if (radiusX < 0.5F && radiusY < 0.5F) {
            this.valid = false;
            return;
        }
        byte kind = this.kind;
        // Small blurs at full resolution use the single-pass mask shader.
        int fastPath;
        if (!precise && kind == 1 && radiusX < 5.5F && radiusY < 5.5F) {
            fastPath = 1;
        } else {
            fastPath = 0;
        }
        // On the fast path both radii are keyed as -1, so a radius change within that range, say
        // from 2 to 3, reuses the cached effect; the single-pass mask shader takes no radius.
        float keyRadiusY;
        float keyRadiusX;
        if (fastPath != 0) {
            keyRadiusY = -1.0F;
            keyRadiusX = -1.0F;
        } else {
            keyRadiusX = radiusX;
            keyRadiusY = radiusY;
        }
        if (!Equality.areEqual(this.lastParams, params) || this.lastDx != width || this.lastDy != height
                || this.lastClip != clip || this.lastRadiusX != keyRadiusX || this.lastRadiusY != keyRadiusY
                || this.lastFlags != flags) {
            // Padding leaves room for the blur: 1 pixel on the fast path, otherwise (ceil(max
            // radius) + 1) times kind, so radii 3.2 and 2 with kind 2 give (4 + 1) × 2 = 10.
            float scale = kind;
            float padding;
            if (fastPath != 0) {
                padding = 1.0F;
            } else {
                padding = ((int) (float) Math.ceil(Math.max(radiusX, radiusY)) + 1) * scale;
            }
            String[] sources = GradientShaders.SOURCES;
            double radians = 0.017453292519943295 * angleDegrees;
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            // Project the rectangle onto the gradient direction.
            float minProjection = (cos > 0.0F ? 0.0F : cos * width) + (sin > 0.0F ? 0.0F : sin * height);
            // minProjection and projectionRange span cos·x + sin·y over the four corners; at angle
            // 0 they are 0 and width, so end becomes width × params.extent.
            float projectionRange = (cos > 0.0F ? cos * width : 0.0F) + (sin > 0.0F ? sin * height : 0.0F) - minProjection;
            float start = 0.0F * projectionRange + minProjection;
            float end = projectionRange * endFraction + minProjection;
            // A span under 0.001 is widened so that later divisions by end − start stay finite.
            if (Math.abs(end - start) < 0.001F) {
                end = start + 0.001F;
            }
            double thresholdValue = threshold;
            // The expression inverts smoothstep, solving 3t² − 2t³ = threshold^(1/curve) for t
            // with curve clamped to [0.05, 20], so smoothstep(t) raised to curve equals threshold.
            // Threshold 0 gives t = 0 and threshold 1 gives t = 1. HashUtil.interpolate turns t
            // into a projected position between start and end.
            float cutoff = HashUtil.interpolate(end, start,
                    (float) (0.5
                    - Math.sin(Math.asin(1.0 - UtilityHelpers.coerceInDouble(Math.pow(thresholdValue, 1.0 / UtilityHelpers.coerceInFloat(curvature, 0.05F, 20.0F)), 0.0, 1.0) * 2.0) / 3.0)),
                    start);
            float direction;
            if (end >= start) {
                direction = 1.0F;
            } else {
                direction = -1.0F;
            }
            // The boxes start inverted at ±infinity. Each rectangle edge is passed in turn to
            // extendBounds with cutoff and direction; if none of them widens the boxes, left stays
            // above right and bounds is null.
            FloatBox minX = new FloatBox();
            minX.value = Float.POSITIVE_INFINITY;
            FloatBox minY = new FloatBox();
            minY.value = Float.POSITIVE_INFINITY;
            FloatBox maxX = new FloatBox();
            maxX.value = Float.NEGATIVE_INFINITY;
            FloatBox maxY = new FloatBox();
            maxY.value = Float.NEGATIVE_INFINITY;
            GradientShaders.extendBounds(cos, sin, cutoff, direction, minX, minY, maxX, maxY, 0.0F, 0.0F, width, 0.0F);
            GradientShaders.extendBounds(cos, sin, cutoff, direction, minX, minY, maxX, maxY, width, 0.0F, width, height);
            GradientShaders.extendBounds(cos, sin, cutoff, direction, minX, minY, maxX, maxY, width, height, 0.0F, height);
            GradientShaders.extendBounds(cos, sin, cutoff, direction, minX, minY, maxX, maxY, 0.0F, height, 0.0F, 0.0F);
            float left = minX.value;
            float right = maxX.value;
            ShaderHandle effect = null;
            Bounds bounds;
            if (!(left > right)) {
                float top = minY.value;
                float bottom = maxY.value;
                if (!(top > bottom)) {
                    float paddedLeft = left - padding;
                    float paddedTop = top - padding;
                    float paddedRight = right + padding;
                    float paddedBottom = bottom + padding;
                    // Padded bounds are clamped to 0..width and 0..height.
                    bounds = new Bounds(paddedLeft < 0.0F ? 0.0F : paddedLeft, paddedTop < 0.0F ? 0.0F : paddedTop,
                            paddedRight > width ? width : paddedRight, paddedBottom > height ? height : paddedBottom);
                } else {
                    bounds = null;
                }
            } else {
                bounds = null;
            }
            if (bounds != null) {
                float boundsTop = bounds.top;
                float boundsBottom = bounds.bottom;
                float boundsRight = bounds.right;
                float boundsLeft = bounds.left;
                // A region under one pixel wide or tall gives no effect and a zero origin and
                // extent, so valid ends false.
                if (!(boundsRight - boundsLeft < 1.0F) && !(boundsBottom - boundsTop < 1.0F)) {
                    // Integer division snaps the origin down to a multiple of kind, and columns
                    // and rows round up. Left 3.4, right 20.1 and kind 2 give originX 2 and (21 −
                    // 2 + 1) / 2 = 10 columns, covering 2 to 22.
                    int originX = (int) (float) Math.floor(boundsLeft) / kind * kind;
                    int originY = (int) (float) Math.floor(boundsTop) / kind * kind;
                    int columns = ((int) (float) Math.ceil(boundsRight) - originX + kind - 1) / kind;
                    if (columns < 1) {
                        columns = 1;
                    }
                    int rows = ((int) (float) Math.ceil(boundsBottom) - originY + kind - 1) / kind;
                    if (rows < 1) {
                        rows = 1;
                    }
                    origin = (long) originX << 32 | originY & 0xffffffffL;
                    extent = (long) columns << 32 | rows & 0xffffffffL;
                    float originXValue = originX;
                    float originYValue = originY;
                    float columnsValue = columns;
                    float rowsValue = rows;
                    float layerCos = (float) Math.cos(radians);
                    float layerSin = (float) Math.sin(radians);
                    float layerMin = (layerCos > 0.0F ? 0.0F : layerCos * width) + (layerSin > 0.0F ? 0.0F : layerSin * height);
                    float layerRange = (layerCos > 0.0F ? layerCos * width : 0.0F) + (layerSin > 0.0F ? layerSin * height : 0.0F) - layerMin;
                    float layerStart = 0.0F * layerRange + layerMin;
                    float layerEndRaw = layerRange * endFraction + layerMin;
                    float layerEnd = Math.abs(layerEndRaw - layerStart) < 0.001F ? layerStart + 0.001F : layerEndRaw;
                    // The gradient is re-expressed in layer pixels: dot(xy, gradVec) + gradOffset
                    // equals (projection of origin + xy × kind − start) / (end − start), so raw is
                    // 0 at the gradient start and 1 at its end.
                    float originProjection = originYValue * layerSin + originXValue * layerCos;
                    float gradientStart = layerStart - originProjection;
                    float invSpan = 1.0F / (layerEnd - originProjection - gradientStart);
                    float gradX = layerCos * invSpan * scale;
                    float gradY = layerSin * invSpan * scale;
                    float gradOffset = -gradientStart * invSpan;
                    float curve = UtilityHelpers.coerceInFloat(curvature, 0.05F, 20.0F);
                    // In the generated sources, variants 0, 1 and 2 apply fixed exponents 1, 0.5
                    // and 0.25, and only variant 3 reads the in_curve uniform.
                    int variant = MaskShaders.curveIndex(curve);
                    // Maps the range above threshold onto 0..1: threshold 0.6 gives 2.5, so m
                    // climbs from 0 to 1 as smoothRaw goes from 0.6 to 1.
                    float invSharpSpan = 1.0F / (1.0F - threshold);
                    int blurX;
                    if (radiusX >= 0.5F) {
                        blurX = 1;
                    } else {
                        blurX = 0;
                    }
                    int blurY;
                    if (radiusY >= 0.5F) {
                        blurY = 1;
                    } else {
                        blurY = 0;
                    }
                    if (blurX != 0 || blurY != 0) {
                        // Testing scale 1 is the same as testing kind 1, so this is the fast path
                        // chosen earlier.
                        if (!precise && scale == 1.0F && radiusX < 5.5F && radiusY < 5.5F) {
                            String key = MaskShaders.KEYS[variant];
                            String[] cache = MaskShaders.SOURCES;
                            String source = cache[variant];
                            // Each variant's source is built once and kept in MaskShaders.SOURCES,
                            // then passed with the variant's key to shaders.resolve.
                            if (source == null) {
                                // The shader weights the child color by a smoothed mask mw. Pixels
                                // with mw at or below 0.004 return transparent, and partly
                                // transparent child pixels are divided by alpha and made opaque
                                // before weighting.
                                source = HashUtil.concat5("\n    uniform shader child;\n    uniform float2 in_gradVec;\n    uniform float in_gradOffset;",
                                        variant == 3 ? "\n    uniform float in_curve;" : "",
                                        "\n    uniform float in_sharpThreshold;\n    uniform float in_invSharpSpan;\n\n    half4 main(float2 xy) {\n        float raw = clamp(dot(xy, in_gradVec) + in_gradOffset, 0.0, 1.0);\n        float smoothRaw = raw * raw * (3.0 - 2.0 * raw);",
                                        variant != 0
                                        ? variant != 1
                                        ? variant != 2 ? "\n        smoothRaw = pow(smoothRaw, in_curve);"
                                        : "\n        smoothRaw = sqrt(sqrt(smoothRaw));"
                                        : "\n        smoothRaw = sqrt(smoothRaw);" : "",
                                        "\n        float m = clamp((smoothRaw - in_sharpThreshold) * in_invSharpSpan, 0.0, 1.0);\n        half mw = half(clamp(m * 1.5384615, 0.0, 1.0));\n        mw = mw * mw * (half(3.0) - half(2.0) * mw);\n        if (mw <= half(0.004)) {\n            return half4(0.0);\n        }\n        half4 s = child.eval(xy);\n        if (s.a > 0.0039 && s.a < 0.996) {\n            return half4(s.rgb / s.a, 1.0) * mw;\n        }\n        return s * mw;\n    }\n");
                                cache[variant] = source;
                            }
                            ShaderProgram wrapper = shaders.resolve(key, source);
                            wrapper.shader.setFloatUniform("in_gradVec", gradX, gradY);
                            RuntimeShader shader = wrapper.shader;
                            shader.setFloatUniform("in_gradOffset", gradOffset);
                            // in_curve is declared only in variant 3's source, so it is set only
                            // there.
                            if (variant == 3) {
                                shader.setFloatUniform("in_curve", curve);
                            }
                            shader.setFloatUniform("in_sharpThreshold", threshold);
                            shader.setFloatUniform("in_invSharpSpan", invSharpSpan);
                            effect = EffectUtils.toEffect(wrapper);
                            // A given clip effect is combined with the mask effect through
                            // EffectUtils.chain.
                            if (clip != null) {
                                effect = EffectUtils.chain(clip, effect);
                            }
                        } else {
                            // Otherwise blurMaskEffect runs per axis, axis 0 with radiusX and axis
                            // 1 with radiusY. When both axes blur, the two passes are chained and
                            // only the second passes true for the last two flags; a single pass
                            // passes true for both.
                            if (blurX != 0) {
                                if (blurY != 0) {
                                    effect = EffectUtils.chain(GradientShaders.blurMaskEffect(shaders, variant, precise, columnsValue, rowsValue, gradX, gradY, gradOffset, curve, threshold, invSharpSpan, 0, radiusX, false,
                                            false),
                                            GradientShaders.blurMaskEffect(shaders, variant, precise, columnsValue, rowsValue, gradX, gradY, gradOffset, curve, threshold, invSharpSpan, 1, radiusY, true, true));
                                } else {
                                    effect = GradientShaders.blurMaskEffect(shaders, variant, precise, columnsValue, rowsValue, gradX, gradY, gradOffset, curve, threshold, invSharpSpan, 0, radiusX, true, true);
                                }
                            } else {
                                effect = GradientShaders.blurMaskEffect(shaders, variant, precise, columnsValue, rowsValue, gradX, gradY, gradOffset, curve, threshold, invSharpSpan, 1, radiusY, true, true);
                            }
                            if (clip != null) {
                                effect = EffectUtils.chain(clip, effect);
                            }
                        }
                    }
                    this.cachedShader = effect;
                } else {
                    this.cachedShader = null;
                    this.origin = 0L;
                    this.extent = 0L;
                }
            } else {
                this.cachedShader = null;
                this.origin = 0L;
                this.extent = 0L;
            }
            // The cache key is stored after every recompute, including one that found no region,
            // so unchanged inputs are not recomputed.
            this.lastParams = params;
            this.lastDx = width;
            this.lastDy = height;
            this.lastClip = clip;
            this.lastRadiusX = keyRadiusX;
            this.lastRadiusY = keyRadiusY;
            this.lastFlags = flags;
        }
        // valid follows cachedShader whether or not the cache was hit.
        this.valid = this.cachedShader != null;
    }
}
