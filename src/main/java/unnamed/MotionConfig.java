package unnamed;

/** The angle limits of gesture axes in degrees: horizontal up to 30, vertical above 30 up to 90. */
public final class MotionConfig {
    public final float horizontalMax = 30.0F;
    public final float verticalMax = 90.0F;
}
