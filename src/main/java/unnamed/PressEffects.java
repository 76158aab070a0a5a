package unnamed;

/** Press feedback of a control: follows whether its interaction source is pressed. */
public final class PressEffects {
    private PressEffects() {
    }

    /** The pressed state of interactions, remembered by the calling group; bounded is the caller's. */
    public static ReadableState observe(boolean bounded, InteractionSource interactions, Composer composer, int changed) {
        return Interactions.collectIsPressed(interactions, composer);
    }
}
