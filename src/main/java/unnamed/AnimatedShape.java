/*
 * Holds a large set of public, mutable parameters for drawing an animated shape: spring and curve
 * handles, geometry, timing, blur, edge, highlight, shadow, inner shadow, tint and mask settings.
 * It acts as a ButtonFactory by forwarding every resolve call to its parent factory. It acts as a
 * DensityUnitConverter by returning its stored density and fontScale. No method here reads or
 * checks the other fields, so whoever fills them decides which combinations make sense.
 */
package unnamed;

public final class AnimatedShape implements ButtonFactory, DensityUnitConverter {
    public Spring fillSpring;
    public ShaderHandle maskHandle;
    public Spring strokeSpring;
    public float alpha;
    public float shadowAlpha;
    public float startFraction;
    public float endFraction;
    public ShaderHandle clipHandle;
    public float mass;
    public float stiffness;
    public float dampingRatio;
    public float duration;
    public float startX;
    public float startY;
    public float offsetX;
    public float offsetY;
    public int segmentCount;
    public float width;
    public float height;
    public float baseline;
    public float radius;
    public float sweep;
    public long startTimeNanos;
    public Interpolation alphaCurve;
    public boolean reversed;
    public float angle;
    public float cornerRadius;
    public int repeatCount;
    public float[] controlPoints;
    public float density;
    public float strokeWidth;
    public float fontScale;
    public float pivotX;
    public long endTimeNanos;
    public float pivotY;
    public Keyframes keyframes;
    public float translationX;
    public float translationY;
    public Interpolation interpolator;
    public Interpolation pathCurve;
    public Spring rotationSpring;
    public float opacity;
    /**
     * Every resolve call goes to this parent, so it must be assigned before resolve runs or the
     * call fails with a NullPointerException.
     */
    public ButtonFactory parent;
    public double[] sampleValues;
    public float[] weights;
    public float[] velocities;
    public float[][] matrix;
    public float[][] matrixInverse;
    public float[] lookupTable;
    public float[] keyTimes;
    public float elevation;
    public float hue;
    public float saturation;
    public float brightness;
    public float tension;
    public float friction;
    public float speed;
    public Interpolation progressCurve;

    public long size = 9205357640488583168L;
    /**
     * Layout direction starts as left-to-right rather than null.
     */
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public float padding;
    public ShaderHandle renderEffect;
    public ShaderHandle customEffect;
    public MaskSource mask;
    /**
     * Starts at 1.0 while most plain float fields start at 0; maskScale below follows the same
     * pattern.
     */
    public float downsampleFactor = 1.0F;
    /**
     * These floats start as NaN, as do the blur, highlight, shadow, inner shadow, contrast, noise
     * and tint floats below. A stored 0 can therefore be told apart from the initial value with
     * Float.isNaN.
     */
    public float requestedWidth = Float.NaN;
    public float requestedHeight = Float.NaN;
    public boolean hasBlurParams;
    public float blurRadiusX = Float.NaN;
    public float blurRadiusY = Float.NaN;
    /**
     * blurLevels and edgeMode start at -1 and cornerSmoothness at -1.0, so 0 is never their
     * initial value.
     */
    public int blurLevels = -1;
    /**
     * The array reference is final and always has four slots, but its entries can be overwritten
     * in place.
     */
    public final float[] edgeExtents = new float[4];
    public int edgeMode = -1;
    public float cornerSmoothness = -1.0F;
    public ShapeSpec shape;
    public float highlightWidth = Float.NaN;
    public float highlightAngle = Float.NaN;
    public float highlightFalloff = Float.NaN;
    public float highlightAlpha = Float.NaN;
    public Object highlightStyle;
    public Object shadowStyle;
    public Object innerShadowStyle;
    public float shadowRadius = Float.NaN;
    public float shadowOffsetX = Float.NaN;
    public float shadowOffsetY = Float.NaN;
    public ColorFilterData shadowColorFilter;
    public float innerShadowRadius = Float.NaN;
    public float innerShadowOffsetX = Float.NaN;
    public float innerShadowOffsetY = Float.NaN;
    public float innerShadowAlpha = Float.NaN;
    public float contrast = Float.NaN;
    public float vibrancy = Float.NaN;
    public float noiseAmount = Float.NaN;
    public float noiseScale = Float.NaN;
    public float grainAmount = Float.NaN;
    public float tintAlpha = Float.NaN;
    public float tintIntensity = Float.NaN;
    public long tintColor;
    public Object tintBlendMode;
    public float maskOffsetX;
    public float maskOffsetY;
    public float maskRotation;
    public float maskScale = 1.0F;

    @Override
    public final ShaderProgram resolve(String tag, String type) {
        // getClass is called only for its null check, so a null tag or type throws here before the
        // parent is consulted.
        tag.getClass();
        type.getClass();
        // The result is whatever the parent returns; this class adds no lookup or caching of its
        // own.
        return this.parent.resolve(tag, type);
    }

    @Override
    public final float getDensity() {
        // Returns the field as stored, so density is 0 until assigned; the same holds for
        // getFontScale.
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }
}
