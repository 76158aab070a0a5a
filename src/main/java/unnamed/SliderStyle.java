package unnamed;

/**
 * How a settings slider behaves: its haptics and whether it shows a tick per step.
 */
public final class SliderStyle {
    public final SliderMode mode;
    public final boolean showTicks;

    public SliderStyle(SliderMode mode, boolean showTicks) {
        this.mode = mode;
        this.showTicks = showTicks;
    }
}
