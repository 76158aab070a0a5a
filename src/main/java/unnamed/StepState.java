package unnamed;

/**
 * Haptics bookkeeping of a slider drag: whether the thumb sits at an end, and the last stepped
 * value.
 */
public final class StepState {
    public boolean atEdge;
    public float lastStep = Float.NaN;
}
