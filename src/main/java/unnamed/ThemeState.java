package unnamed;

/**
 * State of the live preview: its light or dark look, the motion that drives it, and the progress
 * values the preview view draws with.
 */
public final class ThemeState {
    /** The preview's background: dark or light; a tap on the preview flips it. */
    public boolean dark;
    public PreviewMotion motion;
    /** Expansion progress animatable, replaced once the scene is restored. */
    public Object progress;
    /** Activity progress animatable: 1 while the scene is active. */
    public Object activeProgress;
    public Float pendingTarget;
    public boolean animating;
    public float chargeProgress;
    public float duoProgress;
    /** Follows the DUO dual-row target; its value becomes duoProgress. */
    public MotionTracker tracker;
    /** True while tracker is moving duoProgress. */
    public boolean tracking;
}
