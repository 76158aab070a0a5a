package unnamed;

/** The velocity tracker of one axis; FloatAnimator implements it. */
public interface AxisTracker {
    void addDataPoint(long timeMillis, float value);
}
