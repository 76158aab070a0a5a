package unnamed;

/**
 * What one animated-visibility child keeps across recompositions: its animation group, the target
 * and transitions last used, and whether it still has to catch up with a shared transition.
 */
public final class StateRecord {
    public StateGroup group;
    public EnterExitState lastTarget;
    public boolean wasShared;
    public boolean shouldCatchUp;
    public EnterTransition activeEnter;
    public ExitTransition activeExit;
}
