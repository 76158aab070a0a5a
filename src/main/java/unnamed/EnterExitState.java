package unnamed;

/** Where animated-visibility content stands: before entering, visible, or after exiting. */
public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
