/*
 * Draws a blurred copy of a source's content behind this node's own content, with optional
 * gradient blur, masks and shadow passes. recomputeBounds applies sizeResolver to drawState, then
 * derives the edge insets, the combined render effect, the shadow painter settings and the target
 * downsample scale. draw re-runs that work when density, font scale, size or layout direction
 * change, and clips the insets to the space inside the source. It then renders into the main layer
 * at full size, at one reduced scale, or through a chain of cached downsample shaders, and draws
 * the painters, the content and the child node. cacheState carries the layers, per-step shader
 * cache, insets and scale between these methods; onAttach creates the main layer and onDetach
 * releases everything through resetCache.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

/**
 * Acts as draw, layout, observer and source-binding node at once; measure passes the child through
 * at its own size, while draw and recomputeBounds do the blur work on the shared fields below.
 */
public final class BlurModifierNode extends Frame implements NodeLifecycle, Relayoutable, ObserverNode, SemanticsNode, Bindable {
    public NodeTask invalidateTask;
    public NodeCallback contentNode;
    public ActionFunction overlayNode;
    /**
     * Holds the parameters filled in by sizeResolver plus the density, font scale, size and layout
     * direction seen at the last recompute; draw compares the current values with these to decide
     * whether to recompute.
     */
    public AnimatedShape drawState = new AnimatedShape();
    /**
     * Painter built with argument 2; recomputeBounds enables or configures it, and draw runs it
     * before verticalPass, handing it the last intermediate layer on the multi-step path.
     */
    public ShadowPainter horizontalPass = new ShadowPainter(this, 2);
    /**
     * Second painter, built with argument 1; draw always runs it after horizontalPass with no
     * layer and zero offsets.
     */
    public ShadowPainter verticalPass = new ShadowPainter(this, 1);
    /**
     * Shared state for draw, drawDownsampleStep, drawLayerContent and resetCache: main,
     * intermediate and overlay layers, the per-step shader cache, the clipped edge insets and the
     * current and target scale.
     */
    public BlurCache cacheState;
    public EffectNode backdropNode;
    /**
     * Coordinates stored by onSourceChanged and cleared in onDetach; getBlurredContent returns
     * them and draw measures this node's position against the source with them.
     */
    public MutableValue sourceValue = new MutableValue(null);
    /**
     * Paint reused for saveLayer, with renderMode as its blend mode, whenever renderMode is not 3.
     */
    public PaintWrapper layerCache = new PaintWrapper();
    /**
     * Rectangle for saveLayer, kept while the canvas size stays the same so no new rectangle is
     * built each frame.
     */
    public FloatRect cachedSize;
    /**
     * When set, a size or density change in draw recomputes right away; when clear, draw registers
     * snapshot observation instead. onDetach clears it.
     */
    public boolean isValid;
    /**
     * Reset to false by resetCache and by every branch of recomputeBounds; drawBlurPass reads it.
     */
    public boolean needsUpdate;
    /**
     * The four edge fields hold how far the blur reaches past each side, as computed by
     * recomputeBounds; draw takes the smaller of each and the room left inside the source.
     */
    public float edgeLeft;
    public float edgeTop;
    public float edgeRight;
    public float edgeBottom;
    /**
     * Base effect resolved in the last recompute; draw chains it again when it rebuilds the effect
     * for clipped edges.
     */
    public ShaderHandle maskHandle;
    /**
     * Mask kept unchained in the last recompute, to be applied after the blur effect; null when
     * the mask was chained in front of the render effect.
     */
    public MaskSource maskShader;
    /**
     * Content drawn into the layer by drawLayerContent; its coordinates give the bounds that limit
     * the edge insets in draw.
     */
    public BlurSource source;
    /**
     * Applied to drawState to fill in padding, radii, levels, effects and requested size;
     * recomputeBounds may apply it twice.
     */
    public Evaluator sizeResolver;
    public LayerOwner layerOwner;
    /**
     * Drawn last, on top of the content, when present.
     */
    public EffectNode childNode;
    /**
     * Value 3 draws content straight onto the canvas and is the only mode in which recomputeBounds
     * configures the shadow painters; any other value is used as the blend mode of an offscreen
     * layer around the content.
     */
    public byte renderMode;
    /**
     * Angle, extent and curve of the gradient blur; when null, recomputeBounds marks drawState as
     * having no blur params and falls back to uniform padding.
     */
    public ShadowParams blurParams;
    /**
     * Gates layer creation in onAttach, the whole blur path in draw, observation in invalidateDraw
     * and any work in recomputeBounds.
     */
    public boolean isAttached;
    public WindowState lastWindow;
    public LayerShape flagsHolder;
    public Object callback;
    public NodeCallback drawCallback;
    public NodeFunction drawFunction;
    public NodeFunction updateFunction;
    public EffectHolder effectHolder;
    public java.util.List layers;
    public ShaderSlots shaderSlots;
    /**
     * Together with isValid, makes invalidateDraw also relayout and reset the node.
     */
    public boolean attached;
    public boolean q;
    public boolean layered;

    // Draws the layer shifted by the fractional part of the offset and scaled back up by the given factor.
    public static void drawScaledLayer(DrawScope scope, ShadowCache layer, float offsetX, float offsetY, float scale) {
        CanvasState canvasState = scope.canvasState;
        // The offset is split into an integer part, handed to the layer as a negated top-left, and
        // a fractional part applied as a canvas translate multiplied by scale. Example: offsetX
        // 3.25 and scale 2 give floorX 3, a top-left x of -3 and translateX -0.5.
        float floorX = (float) Math.floor(offsetX);
        float floorY = (float) Math.floor(offsetY);
        // Packs the negated whole offsets as x in the high 32 bits and y in the low 32 bits; a
        // zero offset packs to 0.
        layer.setTopLeft(offsetX == 0.0F && offsetY == 0.0F ? 0L : (long) -(int) floorX << 32 | -(int) floorY & 0xffffffffL);
        float translateX = -0.0F - (offsetX - floorX) * scale;
        float translateY = -0.0F - (offsetY - floorY) * scale;
        ((DrawTransform) canvasState.context.transform).translate(translateX, translateY);
        try {
            DrawContext context = canvasState.context;
            // The size is read before the scale and set back after restore, so the caller's draw
            // size comes out the same as it went in.
            long savedSize = context.getSize();
            context.canvas().save();
            try {
                ((DrawTransform) context.transform).scale(scale, scale, 0L);
                EffectUtils.drawLayer(scope, layer);
            } finally {
                context.canvas().restore();
                context.setSize(savedSize);
            }
        } finally {
            ((DrawTransform) canvasState.context.transform).translate(-translateX, -translateY);
        }
    }

    // Packs the size divided by the scale into a long, each dimension at least 1.
    public static final long packScaleSize(float scale, int width, int height) {
        // Rounds each dimension divided by the scale, then lifts zero to 1. Example: scale 4 with
        // width 100 and height 1 gives 25 and round(0.25) = 0, which becomes 1, so the result
        // packs 25 high and 1 low.
        int scaledWidth = MathUtils.roundToInt(width / scale);
        int clampedWidth = scaledWidth < 1 ? 1 : scaledWidth;
        int scaledHeight = MathUtils.roundToInt(height / scale);
        return (long) clampedWidth << 32 | (scaledHeight >= 1 ? scaledHeight : 1) & 0xffffffffL;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    /**
     * Sets the render context from composition locals as drawState's parent. When isAttached is
     * set, it creates the main layer if none exists yet and registers snapshot observation with a
     * callback of kind 1 that points back at this node.
     */
    @Override
    public final void onAttach() {
        AnimatedShape shape = drawState;
        RenderContext renderContext = (RenderContext) CompositionLocals.currentValueOf(this, RenderLocals.renderContext);
        shape.getClass();
        renderContext.getClass();
        shape.parent = renderContext;
        if (isAttached) {
            BlurCache cache = cacheState;
            if (cache.mainLayer == null) {
                cache.mainLayer = ContextUtil.requireGraphicsContext(cache.node).createLayer();
            }
            NodeCallback callback = new NodeCallback((byte) 1);
            callback.node = this;
            // Orders the write of callback.node before the callback is handed to the observer, so
            // the observer never sees it without its node.
            VarHandle.storeStoreFence();
            BatteryIndicatorUtils.observeSnapshotReads(this, callback);
        }
    }

    /**
     * Releases every layer and cached shader, resets the resolved parameters, forgets the source
     * coordinates and clears isValid, so the next change seen by draw goes through observation
     * rather than a direct recompute.
     */
    @Override
    public final void onDetach() {
        resetCache();
        sourceValue.setValue(null);
        isValid = false;
    }

    /**
     * Runs one downsample step: the source layer gets a shader effect and is drawn, shrunk by
     * scale, into target at targetSize. Shaders are cached per step index and rebuilt only when
     * the slot is empty or its name, width or height differ. maxCoord is the source size less half
     * a pixel, e.g. 63.5 for a width of 64, which keeps every tap inside the source's pixel
     * centres.
     */
    public final void drawDownsampleStep(DrawScope scope, BlurCache cache, int index, ShadowCache source, long sourceSize,
            ShadowCache target, long targetSize, float scale, String name, String code) {
        // sourceSize packs the width in the high 32 bits and the height in the low 32 bits, as
        // built by packScaleSize.
        int width = (int) (sourceSize >> 32);
        int height = (int) (sourceSize & 0xffffffffL);
        ShaderHandle[] shaders = cache.shaders;
        int[] heights = cache.shaderHeights;
        int[] widths = cache.shaderWidths;
        String[] names = cache.shaderNames;
        ShaderHandle effect = shaders[index];
        // A null slot, which is how resetCache leaves every slot, always forces a rebuild;
        // otherwise a change in name or source size does.
        if (effect == null || !SettingsComparator.isSame(names[index], name) || widths[index] != width || heights[index] != height) {
            ShaderProgram program = drawState.resolve(name, code);
            program.getClass();
            program.shader.setFloatUniform("maxCoord", width - 0.5F, height - 0.5F);
            effect = EffectUtils.createShaderEffect(program);
            cache.shaders[index] = effect;
            names[index] = name;
            widths[index] = width;
            heights[index] = height;
        }
        // The effect sits on the source layer, so drawing that layer into target through
        // DownsampleDraw applies the shader while scaling.
        source.setRenderEffect(effect);
        DensityUnitConverter density = ContextUtil.requireLayoutNode(this).density;
        DownsampleDraw downsample = new DownsampleDraw();
        downsample.density = density;
        downsample.scale = scale;
        downsample.source = source;
        VarHandle.storeStoreFence();
        scope.drawWithLayer(target, targetSize, downsample);
    }

    @Override
    public final void invalidateDraw() {
        if (isAttached) {
            NodeCallback callback = new NodeCallback((byte) 1);
            callback.node = this;
            VarHandle.storeStoreFence();
            BatteryIndicatorUtils.observeSnapshotReads(this, callback);
            if (attached && isValid) {
                CapsuleLayoutUtils.relayoutIfNeeded(this);
                LayoutUtilsKt.resetNode(this);
            }
        }
    }

    public final void checkState() {
        // Only dereferences drawState; called from the branches of recomputeBounds that switch
        // both shadow painters off.
        drawState.getClass();
    }

    public final void drawBlurPass(DrawScope scope, BlurCache cache, ShadowCache layer, float scale, float offsetX, float offsetY,
            int width, int height) {
        // Turns the insets into layer pixels by dividing by scale and draws the main layer scaled
        // back up to full size. Example: targetScale 3 and leftEdge 12 give an offset of 4, so the
        // layer's top-left x becomes -4 and it is drawn three times larger.
        AnimatedShape shape = drawState;
        if (!needsUpdate) {
            shape.getClass();
        }
        BlurSource blurSource = this.source;
        blurSource.getClass();
        blurSource.getClass();
        drawScaledLayer(scope, layer, offsetX / scale, offsetY / scale, scale);
    }

    @Override
    public final void draw(DrawScope scope) {
        CanvasState canvasState = scope.canvasState;
        PaintWrapper paint = layerCache;
        AnimatedShape shape = drawState;
        ShadowPainter horizontal = horizontalPass;
        BlurCache cache = cacheState;
        // Without isAttached no layer exists, so only the content is drawn.
        if (!isAttached) {
            scope.drawContent();
            return;
        }
        shape.getClass();
        float density = canvasState.getDensity();
        float fontScale = canvasState.getFontScale();
        long size = canvasState.getSize();
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        // Any change of density, font scale, size or direction stores the new values in drawState
        // before recomputing, because recomputeBounds reads drawState.size.
        if (density != shape.density || fontScale != shape.fontScale || !PackedUtil.isEqual(size, shape.size)
                || layoutDirection != shape.layoutDirection) {
            shape.density = density;
            shape.fontScale = fontScale;
            shape.size = size;
            layoutDirection.getClass();
            shape.layoutDirection = layoutDirection;
            // With isValid set the bounds are recomputed at once; otherwise snapshot observation
            // is registered and the old insets stay for this frame.
            if (isValid) {
                recomputeBounds();
            } else {
                NodeCallback callback = new NodeCallback((byte) 1);
                callback.node = this;
                VarHandle.storeStoreFence();
                BatteryIndicatorUtils.observeSnapshotReads(this, callback);
            }
        }
        // Shrinks the edges to the space actually available inside the source's bounds.
        updateEdges: {
            // Clipping applies only to the gradient blur without a custom effect; in the other
            // cases the insets from recomputeBounds stay as they are.
            if (shape.hasBlurParams && shape.customEffect == null) {
                BlurSource blurSource = this.source;
                if (!(blurSource instanceof BlurSource)) {
                    blurSource = null;
                }
                if (blurSource != null) {
                    ValueData sourceContent = (ValueData) blurSource.coordinates.getValue();
                    if (sourceContent != null) {
                        if (!sourceContent.isAttached()) {
                            sourceContent = null;
                        }
                        if (sourceContent != null) {
                            ValueData ownContent = (ValueData) sourceValue.getValue();
                            if (ownContent != null) {
                                if (!ownContent.isAttached()) {
                                    ownContent = null;
                                }
                                if (ownContent != null) {
                                    long position;
                                    try {
                                        // Gives this node's offset inside the source. If it
                                        // throws, clipping stops for this frame and the insets
                                        // from the last frame stay.
                                        position = sourceContent.localPositionOf(ownContent, 0L);
                                    } catch (Exception e) {
                                        break updateEdges;
                                    }
                                    float sourceWidth = (int) (sourceContent.getSize() >> 32);
                                    float sourceHeight = (int) (sourceContent.getSize() & 0xffffffffL);
                                    int xBits = (int) (position >> 32);
                                    float positionX = Float.intBitsToFloat(xBits);
                                    // Room on each side is this node's offset into the source,
                                    // floored at 0. Example: a source 400 wide, own width 100 at x
                                    // 250: left room 250, right room 400 - (100 + 250) = 50, so an
                                    // edgeRight of 80 is clipped to 50.
                                    float spaceLeft = positionX < 0.0F ? 0.0F : positionX;
                                    int yBits = (int) (position & 0xffffffffL);
                                    float positionY = Float.intBitsToFloat(yBits);
                                    float spaceTop = positionY < 0.0F ? 0.0F : positionY;
                                    float offsetX = Float.intBitsToFloat(xBits);
                                    float rightRemainder = sourceWidth
                                            - (Float.intBitsToFloat((int) (canvasState.getSize() >> 32)) + offsetX);
                                    float spaceRight = rightRemainder < 0.0F ? 0.0F : rightRemainder;
                                    float offsetY = Float.intBitsToFloat(yBits);
                                    float bottomRemainder = sourceHeight
                                            - (Float.intBitsToFloat((int) (canvasState.getSize() & 0xffffffffL)) + offsetY);
                                    float spaceBottom = bottomRemainder < 0.0F ? 0.0F : bottomRemainder;
                                    float minLeft = Math.min(edgeLeft, spaceLeft);
                                    float minTop = Math.min(edgeTop, spaceTop);
                                    float minRight = Math.min(edgeRight, spaceRight);
                                    float minBottom = Math.min(edgeBottom, spaceBottom);
                                    // The effect is rebuilt only when a clipped inset changes, in
                                    // the same order recomputeBounds uses: custom effect, then
                                    // gradient blur, then the mask or the base effect.
                                    if (minLeft != cache.leftEdge || minTop != cache.topEdge || minRight != cache.rightEdge
                                            || minBottom != cache.bottomEdge) {
                                        cache.leftEdge = minLeft;
                                        cache.topEdge = minTop;
                                        cache.rightEdge = minRight;
                                        cache.bottomEdge = minBottom;
                                        ShadowParams params = this.blurParams;
                                        if (params != null) {
                                            float radiusX = shape.blurRadiusX;
                                            float radiusY = shape.blurRadiusY;
                                            int levels = shape.blurLevels;
                                            // NaN radii or negative levels mark values the
                                            // resolver left unset, which resetCache and
                                            // recomputeBounds use as defaults, so no effect is
                                            // built from them.
                                            if (!Float.isNaN(radiusX) && !Float.isNaN(radiusY) && levels >= 0) {
                                                ShaderHandle effect = shape.customEffect;
                                                ShaderHandle baseEffect = maskHandle;
                                                MaskSource mask = maskShader;
                                                long maskBounds = EffectUtils.mapMaskBounds(mask);
                                                if (baseEffect == null && mask != null) {
                                                    ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ZeroConstants.DEFAULT);
                                                }
                                                ShaderHandle blurEffect = EffectUtils.createGradientBlur(shape, radiusX, radiusY, levels, params,
                                                        minLeft, minTop, minRight, minBottom, 0.0F, maskBounds);
                                                if (effect != null) {
                                                    if (blurEffect != null) {
                                                        effect = EffectUtils.chain(effect, blurEffect);
                                                    }
                                                } else {
                                                    effect = blurEffect;
                                                }
                                                // The mask gets its own effect when there is no blur
                                                // effect or when its mapped bounds equal the packed
                                                // all-zero colour; otherwise any base effect is
                                                // chained instead.
                                                if (mask != null && (blurEffect == null
                                                        || PackedUtil.isEqual(maskBounds, ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ZeroConstants.DEFAULT)))) {
                                                    ShaderHandle maskEffect = EffectUtils.createMaskedEffect(shape, mask, shape.maskOffsetX,
                                                            shape.maskOffsetY, shape.maskRotation, shape.maskScale);
                                                    if (effect != null) {
                                                        effect = EffectUtils.chain(effect, maskEffect);
                                                    } else {
                                                        effect = maskEffect;
                                                    }
                                                } else if (baseEffect != null) {
                                                    effect = effect != null ? EffectUtils.chain(effect, baseEffect) : baseEffect;
                                                }
                                                // The new effect is stored in drawState and set on
                                                // the main layer, so the render below uses it right
                                                // away.
                                                shape.renderEffect = effect;
                                                ShadowCache mainLayer = cache.mainLayer;
                                                if (mainLayer != null) {
                                                    mainLayer.setRenderEffect(effect);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ShadowCache mainLayer = cache.mainLayer;
        ArrayList layers = cache.layers;
        if (mainLayer != null) {
            float leftEdge = cache.leftEdge;
            float topEdge = cache.topEdge;
            float targetScale = cache.targetScale;
            // The layer covers the node plus its insets. Example: 100x50 with insets 10 left, 5
            // top, 10 right and 5 bottom gives a 120x60 layer.
            int width = (int) (Float.intBitsToFloat((int) (canvasState.getSize() >> 32)) + leftEdge + cache.rightEdge);
            int height = (int) (Float.intBitsToFloat((int) (canvasState.getSize() & 0xffffffffL)) + topEdge + cache.bottomEdge);
            int count = layers.size();
            // Clears effects left on intermediate layers, so only drawDownsampleStep sets one, on
            // the layer it is reading from.
            for (int index = 0; index < count; index++) {
                ((ShadowCache) layers.get(index)).setRenderEffect(null);
            }
            // Three cases by targetScale with a 0.001 tolerance: up to 1.001 renders at full size,
            // above 2.001 renders at half size and downsamples in steps, and anything between
            // renders once at targetScale.
            if (targetScale <= 1.001F) {
                cache.scale = 1.0F;
                DensityUnitConverter layerDensity = ContextUtil.requireLayoutNode(this).density;
                BlurPass pass = new BlurPass((byte) 0);
                pass.density = layerDensity;
                pass.node = this;
                pass.state = cache;
                VarHandle.storeStoreFence();
                scope.drawWithLayer(mainLayer, (long) width << 32 | height & 0xffffffffL, pass);
                // At scale 1 the layer is drawn back offset by the left and top insets without
                // scaling.
                drawScaledLayer(scope, mainLayer, leftEdge, topEdge, 1.0F);
            } else if (!(targetScale <= 2.001F)) {
                // The multi-step path first renders at half size into intermediate layer 0, with
                // its flags taken from whether horizontalPass is enabled.
                cache.scale = 2.0F;
                ShadowCache current = cache.cacheAt(0);
                long currentSize = packScaleSize(2.0F, width, height);
                current.setFlags(horizontal.enabled ? 1 : 0);
                DensityUnitConverter layerDensity = ContextUtil.requireLayoutNode(this).density;
                BlurPass pass = new BlurPass((byte) 2);
                pass.density = layerDensity;
                pass.node = this;
                pass.state = cache;
                VarHandle.storeStoreFence();
                scope.drawWithLayer(current, currentSize, pass);
                // Downsample by 4x while possible, then by 2x, then by the remaining fraction.
                float reached = 2.0F;
                int step = 0;
                float limit;
                while (true) {
                    // Example targetScale 10: 2 to 8 by 4x into layer 1; 32 passes the limit and
                    // 16 does too, so a last step scales 8/10 = 0.8 into mainLayer. With
                    // targetScale 8 the 4x step lands on mainLayer and nothing more runs.
                    float next = 4.0F * reached;
                    limit = targetScale + 0.001F;
                    if (!(next <= limit)) {
                        break;
                    }
                    // A step that lands on targetScale within tolerance writes straight into
                    // mainLayer instead of another intermediate layer.
                    ShadowCache target = Math.abs(next - targetScale) < 0.001F ? mainLayer : cache.cacheAt(step + 1);
                    long targetSize = packScaleSize(next, width, height);
                    // The step index picks the shader cache slot. This shader averages four taps
                    // one pixel away diagonally, clamped to the source, as each output pixel
                    // covers a 4x4 block.
                    drawDownsampleStep(scope, cache, step, current, currentSize, target, targetSize, 0.25F, "Downsample4x",
                            "\n    uniform shader child;\n    uniform float2 maxCoord;\n    half4 main(float2 xy) {\n        float2 minCoord = float2(0.5);\n        half4 color = half4(0);\n        color += child.eval(clamp(xy + float2(-1.0, -1.0), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 1.0, -1.0), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2(-1.0,  1.0), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 1.0,  1.0), minCoord, maxCoord));\n        return color * 0.25;\n    }\n");
                    currentSize = targetSize;
                    reached = next;
                    step++;
                    current = target;
                }
                float doubled = reached * 2.0F;
                long lastSize;
                // At most one 2x step follows the 4x steps, e.g. targetScale 4: 8 passes the
                // limit, so 2 doubles straight to 4 in mainLayer.
                if (doubled <= limit) {
                    ShadowCache target;
                    if (Math.abs(doubled - targetScale) < 0.001F) {
                        target = mainLayer;
                    } else {
                        target = cache.cacheAt(step + 1);
                    }
                    lastSize = packScaleSize(doubled, width, height);
                    reached = doubled;
                    // This shader averages four taps a quarter pixel away diagonally, for a 2x
                    // reduction.
                    drawDownsampleStep(scope, cache, step, current, currentSize, target, lastSize, 0.5F, "Downsample2x",
                            "\n    uniform shader child;\n    uniform float2 maxCoord;\n    half4 main(float2 xy) {\n        float2 minCoord = float2(0.5);\n        half4 color = half4(0);\n        color += child.eval(clamp(xy + float2(-0.25, -0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.25, -0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2(-0.25,  0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.25,  0.25), minCoord, maxCoord));\n        return color * 0.25;\n    }\n");
                    step++;
                    current = target;
                } else {
                    // Without a 2x step, the last size is the one reached by the 4x loop.
                    lastSize = currentSize;
                }
                if (Math.abs(reached - targetScale) > 0.001F) {
                    // Covers the leftover ratio, below 1 here since reached is smaller than
                    // targetScale, with the 2x shader writing into mainLayer at the final size.
                    drawDownsampleStep(scope, cache, step, current, lastSize, mainLayer, packScaleSize(targetScale, width, height),
                            reached / targetScale, "Downsample2x",
                            "\n    uniform shader child;\n    uniform float2 maxCoord;\n    half4 main(float2 xy) {\n        float2 minCoord = float2(0.5);\n        half4 color = half4(0);\n        color += child.eval(clamp(xy + float2(-0.25, -0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.25, -0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2(-0.25,  0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.25,  0.25), minCoord, maxCoord));\n        return color * 0.25;\n    }\n");
                }
                // Draws the fully downsampled main layer back up by targetScale.
                drawBlurPass(scope, cache, mainLayer, targetScale, leftEdge, topEdge, width, height);
            } else {
                // Between 1.001 and 2.001 one render at targetScale is enough, followed by the
                // scaled-up draw.
                cache.scale = targetScale;
                long layerSize = packScaleSize(targetScale, width, height);
                DensityUnitConverter layerDensity = ContextUtil.requireLayoutNode(this).density;
                BlurPass pass = new BlurPass((byte) 1);
                pass.density = layerDensity;
                pass.node = this;
                pass.state = cache;
                VarHandle.storeStoreFence();
                scope.drawWithLayer(mainLayer, layerSize, pass);
                drawBlurPass(scope, cache, mainLayer, targetScale, leftEdge, topEdge, width, height);
            }
        }
        // horizontalPass gets the last intermediate layer only when it is enabled and the
        // multi-step path ran; verticalPass never gets a layer.
        horizontal.draw(scope, horizontal.enabled && cache.targetScale > 2.001F ? (ShadowCache) SaverKt.lastOrNull(layers) : null,
                cache.leftEdge, cache.topEdge);
        verticalPass.draw(scope, null, 0.0F, 0.0F);
        // Mode 3 draws the content straight on top; any other mode wraps it in an offscreen layer
        // whose paint uses renderMode as blend mode.
        if (renderMode == 3) {
            scope.drawContent();
        } else {
            DrawContext context = canvasState.context;
            float layerWidth = Float.intBitsToFloat((int) (canvasState.getSize() >> 32));
            float layerHeight = Float.intBitsToFloat((int) (canvasState.getSize() & 0xffffffffL));
            FloatRect bounds = cachedSize;
            reuseBounds: {
                // A cached rectangle whose size no longer matches is dropped and rebuilt at the
                // current size.
                if (bounds != null) {
                    if (bounds.width != layerWidth || bounds.height != layerHeight) {
                        bounds = null;
                    }
                    if (bounds != null) {
                        break reuseBounds;
                    }
                }
                bounds = new FloatRect(0.0F, 0.0F, layerWidth, layerHeight);
                cachedSize = bounds;
            }
            paint.setBlendMode(renderMode);
            context.canvas().saveLayer(bounds, paint);
            scope.drawContent();
            context.canvas().restore();
        }
        EffectNode child = childNode;
        if (child != null) {
            child.draw(scope);
        }
    }

    /**
     * Returns the coordinates stored by onSourceChanged, or null before the first update and after
     * detach.
     */
    public final ValueData getBlurredContent() {
        return (ValueData) sourceValue.getValue();
    }

    /**
     * Shifts the layer canvas by the insets divided by the current scale, so the source lands
     * inside the padded layer, then has the source draw itself with drawState at that scale.
     * Example: leftEdge 20 and scale 2 shift by 10. The shift is undone in finally.
     */
    public final void drawLayerContent(DrawLayer layer, BlurCache cache) {
        float scale = cache.scale;
        float leftEdge = cache.leftEdge;
        float translateY = 0.0F;
        float translateX;
        if (leftEdge == 0.0F) {
            translateX = 0.0F;
        } else {
            translateX = leftEdge / scale;
        }
        float topEdge = cache.topEdge;
        if (topEdge != 0.0F) {
            translateY = topEdge / scale;
        }
        ((DrawTransform) layer.getCanvas().transform).translate(translateX, translateY);
        try {
            layerOwner.getClass();
            source.drawSource(layer, drawState, getBlurredContent(), scale);
        } finally {
            ((DrawTransform) layer.getCanvas().transform).translate(-translateX, -translateY);
        }
    }

    /**
     * Hands every layer in the cache back to the graphics context, empties the cache slots and
     * painters, and returns every drawState parameter to its unset value (NaN, -1 or null), which
     * recomputeBounds and draw test before building effects.
     */
    public final void resetCache() {
        BlurCache cache = cacheState;
        ArrayList layers = cache.layers;
        GraphicsContext graphicsContext = ContextUtil.requireGraphicsContext(cache.node);
        ShadowCache mainLayer = cache.mainLayer;
        if (mainLayer != null) {
            graphicsContext.releaseLayer(mainLayer);
        }
        cache.mainLayer = null;
        int size = layers.size();
        int index = 0;
        while (index < size) {
            Object layer = layers.get(index);
            index++;
            graphicsContext.releaseLayer((ShadowCache) layer);
        }
        layers.clear();
        ShadowCache overlayLayer = cache.overlayLayer;
        if (overlayLayer != null) {
            graphicsContext.releaseLayer(overlayLayer);
        }
        cache.overlayLayer = null;
        // Empty shader slots make drawDownsampleStep rebuild each step's shader on next use; the
        // names and sizes are reset along with them.
        ArrayUtilsKt.fillWithValue(cache.shaders, null);
        ArrayUtilsKt.fillWithValue(cache.shaderNames, "");
        ArrayUtilsKt.fillWithMinusOne(cache.shaderWidths);
        ArrayUtilsKt.fillWithMinusOne(cache.shaderHeights);
        horizontalPass.reset();
        verticalPass.reset();
        needsUpdate = false;
        maskHandle = null;
        maskShader = null;
        edgeLeft = 0.0F;
        edgeTop = 0.0F;
        edgeRight = 0.0F;
        edgeBottom = 0.0F;
        AnimatedShape shape = drawState;
        shape.density = 1.0F;
        shape.fontScale = 1.0F;
        shape.size = 9205357640488583168L;
        shape.layoutDirection = LayoutDirection.Ltr;
        shape.padding = 0.0F;
        shape.renderEffect = null;
        shape.downsampleFactor = 1.0F;
        shape.requestedWidth = Float.NaN;
        shape.requestedHeight = Float.NaN;
        shape.highlightWidth = Float.NaN;
        shape.highlightAngle = Float.NaN;
        shape.highlightFalloff = Float.NaN;
        shape.highlightAlpha = Float.NaN;
        shape.cornerSmoothness = -1.0F;
        shape.shape = null;
        shape.highlightStyle = null;
        shape.shadowStyle = null;
        shape.innerShadowStyle = null;
        shape.shadowRadius = Float.NaN;
        shape.shadowOffsetX = Float.NaN;
        shape.shadowOffsetY = Float.NaN;
        shape.shadowAlpha = Float.NaN;
        shape.shadowColorFilter = null;
        shape.innerShadowRadius = Float.NaN;
        shape.innerShadowOffsetX = Float.NaN;
        shape.innerShadowOffsetY = Float.NaN;
        shape.innerShadowAlpha = Float.NaN;
        shape.saturation = Float.NaN;
        shape.contrast = Float.NaN;
        shape.brightness = Float.NaN;
        shape.vibrancy = Float.NaN;
        shape.edgeMode = -1;
        shape.noiseAmount = Float.NaN;
        shape.noiseScale = Float.NaN;
        shape.grainAmount = Float.NaN;
        shape.tintAlpha = Float.NaN;
        shape.tintIntensity = Float.NaN;
        shape.tintColor = ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ZeroConstants.DEFAULT);
        shape.tintBlendMode = null;
        shape.hasBlurParams = false;
        shape.blurRadiusX = Float.NaN;
        shape.blurRadiusY = Float.NaN;
        shape.blurLevels = -1;
        shape.maskOffsetX = 0.0F;
        shape.maskOffsetY = 0.0F;
        shape.maskRotation = 0.0F;
        shape.maskScale = 1.0F;
        shape.customEffect = null;
        shape.mask = null;
    }

    /**
     * Needs isAttached, then creates the main layer if missing. It clears the resolver outputs and
     * applies sizeResolver to drawState, then derives the edge insets, the render effect with its
     * mask and base effect, and the shadow painter settings, and ends with cache.targetScale. draw
     * calls it when density, size or direction change, and draw later clips the insets this leaves
     * in the cache.
     */
    public final void recomputeBounds() {
        ShadowPainter horizontal = horizontalPass;
        ShadowPainter vertical = verticalPass;
        AnimatedShape shape = drawState;
        BlurCache cache = cacheState;
        if (!isAttached) {
            return;
        }
        if (cache.mainLayer == null) {
            cache.mainLayer = ContextUtil.requireGraphicsContext(cache.node).createLayer();
        }
        // Blur params count only when blurParams is set; the resolver sees this flag on drawState.
        shape.hasBlurParams = this.blurParams != null;
        Evaluator resolver = this.sizeResolver;
        resolver.getClass();
        // Each resolver output is reset before apply, so a value the resolver skips reads as unset
        // (NaN, -1 or null) instead of staying from the last run.
        shape.padding = 0.0F;
        MaskSource appliedMask = null;
        shape.renderEffect = null;
        shape.downsampleFactor = 1.0F;
        shape.requestedWidth = Float.NaN;
        shape.requestedHeight = Float.NaN;
        shape.customEffect = null;
        shape.mask = null;
        shape.blurRadiusX = Float.NaN;
        shape.blurRadiusY = Float.NaN;
        shape.blurLevels = -1;
        resolver.apply(shape);
        // Evaluate again with the reported padding when the requested size does not match the padded size.
        checkSize: {
            if (!Float.isNaN(shape.requestedWidth)) {
                float requestedWidth = shape.requestedWidth;
                float width = Float.intBitsToFloat((int) (shape.size >> 32));
                float padding = shape.padding;
                // The requested size must equal the size plus padding on both sides. Example:
                // width 100 and padding 8 need a requested width of 116; anything else triggers
                // the second pass.
                if (requestedWidth == padding * 2.0F + width) {
                    float requestedHeight = shape.requestedHeight;
                    float height = Float.intBitsToFloat((int) (shape.size & 0xffffffffL));
                    padding = shape.padding;
                    if (requestedHeight == padding * 2.0F + height) {
                        break checkSize;
                    }
                }
                shape.renderEffect = null;
                shape.downsampleFactor = 1.0F;
                shape.requestedWidth = Float.NaN;
                shape.requestedHeight = Float.NaN;
                shape.customEffect = null;
                shape.mask = null;
                shape.blurRadiusX = Float.NaN;
                shape.blurRadiusY = Float.NaN;
                shape.blurLevels = -1;
                // The second pass starts with the padding reported by the first pass instead of
                // zero.
                shape.padding = padding;
                resolver.apply(shape);
            }
        }
        if (shape.hasBlurParams) {
            ShadowParams params = this.blurParams;
            float radiusX = shape.blurRadiusX;
            float[] extents = shape.edgeExtents;
            float radiusY = shape.blurRadiusY;
            int levels = shape.blurLevels;
            // Without params, valid radii and non-negative levels, the else branch drops all blur
            // state and falls back to uniform padding.
            if (params != null && !Float.isNaN(radiusX) && !Float.isNaN(radiusY) && levels >= 0) {
                ShaderHandle customEffect = shape.customEffect;
                ShaderHandle effect = shape.renderEffect;
                MaskSource mask = shape.mask;
                // When both a mask and a render effect exist, the mask is chained in front of the
                // effect and appliedMask stays null; otherwise the mask is kept to be applied
                // after the blur.
                if (mask != null && effect != null) {
                    effect = EffectUtils.chain(EffectUtils.createMaskEffect(shape, mask), effect);
                } else {
                    appliedMask = mask;
                }
                // The base effect and the kept mask are stored in fields so draw can rebuild the
                // same chain with clipped insets.
                ShaderHandle baseEffect = maskHandle = effect;
                maskShader = appliedMask;
                float insetLeft;
                float insetTop;
                float insetRight;
                float insetBottom;
                // Without a custom effect the insets follow the gradient; with one, every side
                // gets the full padding.
                if (customEffect == null) {
                    float width = Float.intBitsToFloat((int) (shape.size >> 32));
                    float height = Float.intBitsToFloat((int) (shape.size & 0xffffffffL));
                    float paddingX;
                    // An axis with a radius of 0 or less gets no padding, so the blur cannot reach
                    // past its edges.
                    if (radiusX > 0.0F) {
                        paddingX = shape.padding;
                    } else {
                        paddingX = 0.0F;
                    }
                    float paddingY;
                    if (radiusY > 0.0F) {
                        paddingY = shape.padding;
                    } else {
                        paddingY = 0.0F;
                    }
                    float angle = params.angle;
                    float extent = params.extent;
                    float curve = params.curve;
                    String[] labels = ShadowRenderer.defaultLabels;
                    extents.getClass();
                    // A zero-size node, or no padding on either axis, gives all-zero insets.
                    if (!(width <= 0.0F) && !(height <= 0.0F) && (!(paddingX <= 0.0F) || !(paddingY <= 0.0F))) {
                        // Turns the angle into radians for cos and sin; the gradient direction is
                        // (cos, sin).
                        double radians = angle * 0.017453292519943295;
                        float cos = (float) Math.cos(radians);
                        float sin = (float) Math.sin(radians);
                        // Projects the node's corners onto that direction; minProjection is the
                        // lowest value and range the span. Example: angle 0, width 200: min 0,
                        // range 200; with extent 0.5, end is 100 and inverseLength 0.01.
                        float minProjection = (cos > 0.0F ? 0.0F : cos * width) + (sin > 0.0F ? 0.0F : sin * height);
                        float range = (cos > 0.0F ? cos * width : 0.0F) + (sin > 0.0F ? sin * height : 0.0F)
                                - minProjection;
                        float start = 0.0F * range + minProjection;
                        float end = extent * range + minProjection;
                        // If start and end are within 0.001 of each other, the divisor becomes
                        // 0.001 so no division by zero occurs.
                        float inverseLength = 1.0F / ((Math.abs(end - start) < 0.001F ? start + 0.001F : end) - start);
                        float exponent = UtilityHelpers.coerceInFloat(curve, 0.05F, 20.0F);
                        int row = 0;
                        float maxRight = 0.0F;
                        float maxTop = 0.0F;
                        float maxBottom = 0.0F;
                        float maxLeft = 0.0F;
                        // Samples a 9x9 grid to find how far the gradient blur reaches past each edge.
                        while (true) {
                            float sampleY = row * height / 8.0F;
                            int column = 0;
                            float rowBottom;
                            float rowRight;
                            while (true) {
                                float sampleX = column * width / 8.0F;
                                // Progress along the gradient, clamped to 0..1, goes through
                                // smoothstep 3t² - 2t³ and then the clamped curve exponent. The
                                // remaining weight 1 - smooth is the blur strength at that sample.
                                // Example: t 0.5 gives smooth 0.5 and weight 0.5 when the exponent
                                // is 1.
                                float progress = UtilityHelpers.coerceInFloat((sampleY * sin + sampleX * cos - start) * inverseLength, 0.0F, 1.0F);
                                float smooth = (3.0F - progress * 2.0F) * (progress * progress);
                                if (exponent != 1.0F) {
                                    smooth = (float) Math.pow(smooth, exponent);
                                }
                                float weight = 1.0F - smooth;
                                if (weight > 0.0F) {
                                    // The blur reaches padding times weight from each sample.
                                    // Overflow on the left is that reach less x, and on the right
                                    // x plus reach less width. Example: paddingX 20 and weight 1
                                    // at x 0 give a left overflow of 20.
                                    float reachX = paddingX * weight;
                                    float reachY = weight * paddingY;
                                    float leftOverflow = reachX - sampleX;
                                    if (leftOverflow > maxLeft) {
                                        maxLeft = leftOverflow;
                                    }
                                    rowRight = sampleX + reachX - width;
                                    // rowRight and rowBottom keep the running maximum, and the
                                    // loop copies them back into maxRight and maxBottom for the
                                    // next sample.
                                    if (!(rowRight > maxRight)) {
                                        rowRight = maxRight;
                                    }
                                    float topOverflow = reachY - sampleY;
                                    if (topOverflow > maxTop) {
                                        maxTop = topOverflow;
                                    }
                                    rowBottom = sampleY + reachY - height;
                                    if (!(rowBottom > maxBottom)) {
                                        rowBottom = maxBottom;
                                    }
                                } else {
                                    rowBottom = maxBottom;
                                    rowRight = maxRight;
                                }
                                if (column == 8) {
                                    break;
                                }
                                column++;
                                maxBottom = rowBottom;
                                maxRight = rowRight;
                            }
                            if (row == 8) {
                                // After the last sample each inset is clamped to between 0 and its
                                // axis padding.
                                extents[0] = UtilityHelpers.coerceInFloat(maxLeft, 0.0F, paddingX);
                                extents[1] = UtilityHelpers.coerceInFloat(maxTop, 0.0F, paddingY);
                                extents[2] = UtilityHelpers.coerceInFloat(rowRight, 0.0F, paddingX);
                                extents[3] = UtilityHelpers.coerceInFloat(rowBottom, 0.0F, paddingY);
                                break;
                            }
                            row++;
                            maxBottom = rowBottom;
                            maxRight = rowRight;
                        }
                    } else {
                        extents[0] = 0.0F;
                        extents[1] = 0.0F;
                        extents[2] = 0.0F;
                        extents[3] = 0.0F;
                    }
                    insetLeft = extents[0];
                    edgeLeft = insetLeft;
                    insetTop = extents[1];
                    edgeTop = insetTop;
                    insetRight = extents[2];
                    edgeRight = insetRight;
                    insetBottom = extents[3];
                    edgeBottom = insetBottom;
                } else {
                    insetLeft = shape.padding;
                    edgeLeft = insetLeft;
                    edgeTop = insetLeft;
                    edgeRight = insetLeft;
                    edgeBottom = insetLeft;
                    insetTop = insetLeft;
                    insetRight = insetTop;
                    insetBottom = insetRight;
                }
                // Stores the unclipped insets in the cache; draw narrows them to the space inside
                // the source.
                cache.leftEdge = insetLeft;
                cache.topEdge = insetTop;
                cache.rightEdge = insetRight;
                cache.bottomEdge = insetBottom;
                long maskBounds = EffectUtils.mapMaskBounds(appliedMask);
                if (baseEffect == null && appliedMask != null) {
                    ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ZeroConstants.DEFAULT);
                }
                ShaderHandle blurEffect = EffectUtils.createGradientBlur(shape, radiusX, radiusY, levels, params, edgeLeft, edgeTop,
                        edgeRight, edgeBottom, 0.0F, maskBounds);
                ShaderHandle combined;
                if (customEffect != null) {
                    if (blurEffect != null) {
                        combined = EffectUtils.chain(customEffect, blurEffect);
                    } else {
                        combined = customEffect;
                    }
                } else {
                    combined = blurEffect;
                }
                // Same mask choice as in draw: a separate mask effect when there is no blur effect
                // or when the mask bounds equal the packed all-zero colour, otherwise the base
                // effect if any.
                if (appliedMask != null && (blurEffect == null
                        || PackedUtil.isEqual(maskBounds, ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ZeroConstants.DEFAULT)))) {
                    ShaderHandle maskEffect = EffectUtils.createMaskedEffect(shape, appliedMask, shape.maskOffsetX, shape.maskOffsetY,
                            shape.maskRotation, shape.maskScale);
                    combined = combined != null ? EffectUtils.chain(combined, maskEffect) : maskEffect;
                } else if (baseEffect != null) {
                    combined = combined != null ? EffectUtils.chain(combined, baseEffect) : baseEffect;
                }
                shape.renderEffect = combined;
                // Zero levels switch both painters off. Otherwise the painters are set up only
                // with no base effect and renderMode 3.
                if (levels == 0) {
                    checkState();
                    needsUpdate = false;
                    horizontal.enabled = false;
                    vertical.enabled = false;
                } else {
                    needsUpdate = false;
                    if (baseEffect == null && renderMode == 3) {
                        float width = Float.intBitsToFloat((int) (shape.size >> 32));
                        float height = Float.intBitsToFloat((int) (shape.size & 0xffffffffL));
                        ShadowPainter firstPass = horizontalPass;
                        // The first pass runs only for two or more levels; its weight is 0.72 for
                        // 2 levels, 0.83 for 3 and 0.8 above that.
                        if (levels >= 2) {
                            firstPass.update(shape, params, width, height, ShadowRenderer.firstPassRadius(radiusX, levels),
                                    ShadowRenderer.firstPassRadius(radiusY, levels), levels,
                                    levels <= 2 ? 0.72F : levels == 3 ? 0.83F : 0.8F, true, customEffect);
                        } else {
                            firstPass.enabled = false;
                        }
                        verticalPass.update(shape, params, width, height, ShadowRenderer.secondPassRadius(radiusX, levels),
                                ShadowRenderer.secondPassRadius(radiusY, levels), levels, ShadowRenderer.secondPassWeight(levels), false,
                                customEffect);
                    } else {
                        horizontal.enabled = false;
                        vertical.enabled = false;
                    }
                }
            } else {
                // Missing params, NaN radii or negative levels turn off both painters and the
                // stored mask state, and the insets become the plain padding.
                checkState();
                horizontal.enabled = false;
                vertical.enabled = false;
                needsUpdate = false;
                maskHandle = null;
                maskShader = null;
                float padding = shape.padding;
                cache.leftEdge = padding;
                cache.topEdge = padding;
                cache.rightEdge = padding;
                cache.bottomEdge = padding;
            }
        } else {
            // Without blur params the painters are off and every inset is the padding.
            checkState();
            horizontal.enabled = false;
            vertical.enabled = false;
            needsUpdate = false;
            float padding = shape.padding;
            cache.leftEdge = padding;
            cache.topEdge = padding;
            cache.rightEdge = padding;
            cache.bottomEdge = padding;
        }
        ShadowCache mainLayer = cache.mainLayer;
        if (mainLayer != null) {
            // The main layer always takes the final render effect, which is null when nothing was
            // built.
            mainLayer.setRenderEffect(shape.renderEffect);
        }
        float factor = shape.downsampleFactor;
        // Factors below 1 become 1, so draw renders at full size unless a larger factor was
        // resolved.
        cache.targetScale = factor < 1.0F ? 1.0F : factor;
    }

    /**
     * Measures the single child with the given constraints and reports its size unchanged; the
     * placement lambda of kind 10 holds this node and the placeable.
     */
    @Override
    public final LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        measurable.getClass();
        Placeable placeable = measurable.measureConstraints(constraints);
        int width = placeable.width;
        int height = placeable.height;
        TaggedLambda placement = new TaggedLambda((byte) 10);
        placement.receiver = this;
        placement.argument = placeable;
        VarHandle.storeStoreFence();
        return scope.layout(width, height, EmptyLinesMap.INSTANCE, placement);
    }

    /**
     * Stores the new coordinates only when their config reports attached; otherwise the previous
     * coordinates stay in sourceValue.
     */
    @Override
    public final void onSourceChanged(ValueData coordinates) {
        if (coordinates.getConfig().attached) {
            source.getClass();
            sourceValue.setValue(coordinates);
        }
    }
}
