package unnamed;

import java.util.ArrayList;

/**
 * Per-node state of a blur: its layers (main, overlay and the downsample chain), the downsample
 * shaders per step, the edges the blur reaches past the node, and the last inputs of the glass
 * geometry, kept to skip recomputing what did not change.
 */
public final class BlurCache {
    public BlurModifierNode node;
    public ShadowCache mainLayer;
    public ShadowCache overlayLayer;
    public final ArrayList layers = new ArrayList();
    public final ShaderHandle[] shaders = new ShaderHandle[8];
    public final String[] shaderNames = {"", "", "", "", "", "", "", ""};
    public final int[] shaderWidths = {-1, -1, -1, -1, -1, -1, -1, -1};
    public final int[] shaderHeights = {-1, -1, -1, -1, -1, -1, -1, -1};
    public float leftEdge;
    public float topEdge;
    public float rightEdge;
    public float bottomEdge;
    public float scale = 1.0F;
    public float targetScale = 1.0F;

    public float scaleX;
    public float scaleY;
    public long size;
    public Direction layoutDirection;
    public float density;
    public OutlineBuilder outline;
    public double[] matrixValues;
    public float[] rowWeights;
    public float[] columnWeights;
    public float[][] rowKernels;
    public float[][] columnKernels;
    public float[] cornerRadii;
    public float[] vertexData;
    public float cachedLeft;
    public float cachedTop;
    public float cachedRight;
    public float cachedBottom;
    public float cachedWidth;
    public float cachedHeight;
    public float blurRadius;
    public float lastScaleX;
    public float lastScaleY;
    public float lastAlpha;
    public float lastDensity;
    public float lastLeft;
    public float lastTop;
    public float lastRight;
    public float lastBottom;
    public float lastTopLeftRadius;
    public float lastTopRightRadius;
    public float lastBottomRightRadius;
    public float lastBottomLeftRadius;
    public int lastLayerId;
    public float lastBlurRadius;
    public float lastRefraction;
    public float lastDepth;
    public float lastDispersion;
    public float lastHighlight;
    public RoundedRect bounds;
    public float lastOffsetX;
    public float lastOffsetY;
    public int lastColorHash;
    public float[] tintComponents;
    public float saturation;

    // The intermediate layer of a downsample step, created on first use.
    public final ShadowCache cacheAt(int index) {
        while (layers.size() <= index) {
            layers.add(ContextUtil.requireGraphicsContext(node).createLayer());
        }
        return (ShadowCache) layers.get(index);
    }
}
