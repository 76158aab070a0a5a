package unnamed;

/** The slider styles of the preview editor. */
public final class SliderStyles {
    /** A 0..100 range: haptics at the ends, no ticks. */
    public static final SliderStyle RANGE_STYLE = new SliderStyle(SliderMode.Edge, false);
    /** A few levels: haptics at each step, a tick per level. */
    public static final SliderStyle LEVEL_STYLE = new SliderStyle(SliderMode.Step, true);

    private SliderStyles() {
    }
}
