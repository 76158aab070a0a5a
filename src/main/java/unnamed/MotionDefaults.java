package unnamed;

/** The shared gesture configuration. */
public final class MotionDefaults {
    public static final MotionConfig config = new MotionConfig();

    private MotionDefaults() {
    }
}
