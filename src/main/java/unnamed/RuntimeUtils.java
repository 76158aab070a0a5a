package unnamed;

/**
 * Shade and frame helpers of the coroutine bodies.
 */
public final class RuntimeUtils {
    /** The clock of the main thread's display frames. */
    public static final FrameClock MAIN_CLOCK = new FrameClock();

    private RuntimeUtils() {
    }

    /**
     * Whether the shade shows stacked: the stacked_shade setting, unless keep_merged_shade keeps a
     * non-default mode merged.
     */
    public static boolean isShadeStacked(boolean stacked, boolean keepMerged, int mode, Object deviceState) {
        return stacked && !(keepMerged && mode != 0);
    }

    /** The frame clock that coroutines of context wait for frames on. */
    public static FrameClock frameClockOf(CoroutineContext context) {
        return MAIN_CLOCK;
    }
}
