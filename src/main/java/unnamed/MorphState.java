package unnamed;

/**
 * The ring's morph as AnimationStateMachine last set it and SignalIconDrawer draws it:
 * morphProgress is the layer alpha, restoring shows the real restore path, restoreValue and
 * restoreAlphaValue are its extent and alpha, focusAlpha scales the level segment, and handoff
 * draws the dot at batteryValue along the path.
 */
public final class MorphState {
    public float morphProgress;
    public long startTime;
    public boolean handoff;
    public boolean restoring;
    public float batteryValue;
    public float restoreAlphaValue;
    public float focusAlpha;
    public float restoreValue;
}
