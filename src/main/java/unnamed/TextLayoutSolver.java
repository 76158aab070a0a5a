package unnamed;

/**
 * The battery pill's box as it morphs, in pill units, from the pill (progress 0) to the knob at
 * the control point (progress 1). center and offset are the box centre, top its width and bottom
 * its height. On the way the pill is a LINE: a body narrowed to extent with corner radius, whose
 * tip and label fade with alpha; at the end it is a POINT, a circle of diameter top.
 */
public final class TextLayoutSolver {
    /** The pill is centred on the offset, 112 by 53.1667 units, 26.41665 down. */
    public static final float PILL_WIDTH = 112.0F;
    public static final float PILL_HEIGHT = 53.1667F;
    public static final float PILL_TOP = 26.41665F;

    public float center;
    public float offset;
    public float top;
    public float bottom;
    public ShapeStage phase = ShapeStage.PILL;
    public float level;
    public float extent;
    public float radius;
    public float alpha = 1.0F;

    public final void layout(float progress, float pillOffset, float knobX, float knobY, float knobWidth, float knobHeight) {
        float t = UtilityHelpers.clamp01(progress);
        float pillX = pillOffset;
        float pillY = PILL_TOP + PILL_HEIGHT / 2.0F;
        center = HashUtil.interpolate(knobX, pillX, t, pillX);
        offset = HashUtil.interpolate(knobY, pillY, t, pillY);
        top = HashUtil.interpolate(knobWidth, PILL_WIDTH, t, PILL_WIDTH);
        bottom = HashUtil.interpolate(knobHeight, PILL_HEIGHT, t, PILL_HEIGHT);
        phase = t <= 0.0F ? ShapeStage.PILL : t >= 1.0F ? ShapeStage.POINT : ShapeStage.LINE;
        level = t;
        // The body is 181.3855 of the pill's 198.44 design units; the rest is the tip.
        extent = top * 181.3855F / 198.44F;
        float round = Math.min(top, bottom) / 2.0F;
        // The pill's corners are 38 of its 94.2 design units high; they round out to a circle.
        radius = Math.min(round, HashUtil.interpolate(round, bottom * 38.0F / 94.2F, t, bottom * 38.0F / 94.2F));
        alpha = 1.0F - t;
    }
}
