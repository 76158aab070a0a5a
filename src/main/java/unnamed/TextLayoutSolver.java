package unnamed;

/**
 * Morphs the slider's track rect, in pill units, from the pill (alpha 0) to the knob at the
 * control point (alpha 1). The result is a centre (center, offset) and a size: top is the width
 * and bottom the height.
 */
public final class TextLayoutSolver {
    /** The pill starts 56 units past the offset and is 112 by 53.1667 units, 26.41665 down. */
    public static final float PILL_WIDTH = 112.0F;
    public static final float PILL_HEIGHT = 53.1667F;
    public static final float PILL_TOP = 26.41665F;

    public float center;
    public float offset;
    public float top;
    public float bottom;

    public final void layout(float alpha, float pillOffset, float knobX, float knobY, float knobWidth, float knobHeight) {
        float t = UtilityHelpers.clamp01(alpha);
        float pillX = pillOffset + 56.0F + PILL_WIDTH / 2.0F;
        float pillY = PILL_TOP + PILL_HEIGHT / 2.0F;
        center = HashUtil.interpolate(knobX, pillX, t, pillX);
        offset = HashUtil.interpolate(knobY, pillY, t, pillY);
        top = HashUtil.interpolate(knobWidth, PILL_WIDTH, t, PILL_WIDTH);
        bottom = HashUtil.interpolate(knobHeight, PILL_HEIGHT, t, PILL_HEIGHT);
    }
}
