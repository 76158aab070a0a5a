package unnamed;

/** Fades of the preview's transfer. */
public final class CurveUtil {
    private CurveUtil() {
    }

    /** 1 down to 0 over the first 18% of progress, smoothly, as the battery body fades. */
    public static float fadeOut(float progress) {
        return 1.0F - MotionInterpolators.smooth(MotionInterpolators.clamp(progress) / 0.18F);
    }
}
