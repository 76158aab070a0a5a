package unnamed;

/**
 * Shadow elevation of a button, in dp, at rest, pressed and disabled.
 */
public final class BrushSpec {
    public final float defaultElevation;
    public final float pressedElevation;
    public final float disabledElevation;

    public BrushSpec(float defaultElevation, float pressedElevation, float disabledElevation) {
        this.defaultElevation = defaultElevation;
        this.pressedElevation = pressedElevation;
        this.disabledElevation = disabledElevation;
    }
}
