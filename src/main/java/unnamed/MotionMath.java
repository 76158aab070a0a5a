package unnamed;

/**
 * Phase arithmetic of the dot and label motion.
 */
public final class MotionMath {
    private MotionMath() {
    }

    /** Where value lies between start and end, as a fraction in [0, 1]. */
    public static float rangeProgress(float value, float start, float end) {
        if (end == start) {
            return value >= end ? 1.0F : 0.0F;
        }
        return UtilityHelpers.clamp01((value - start) / (end - start));
    }

    /** The gather phase of the dots, the signal motion's middle phase (EasingUtil.easeMove). */
    public static float easeProgress(float progress) {
        return EasingUtil.easeMove(progress);
    }

    /**
     * The x of a box (centre x, y, half sizes) pushed out of the bounds toward its side: left of
     * left, or right of right. The box is pushed when it overlaps the bounds; with priority,
     * whenever it overlaps them vertically.
     */
    public static float pushOutside(float x, float y, float halfWidth, float halfHeight, float left, float top,
            float right, float bottom, boolean leftSide, boolean priority) {
        boolean vertical = y + halfHeight > top && y - halfHeight < bottom;
        boolean horizontal = x + halfWidth > left && x - halfWidth < right;
        if (!vertical || !priority && !horizontal) {
            return x;
        }
        return leftSide ? Math.min(x, left - halfWidth) : Math.max(x, right + halfWidth);
    }
}
