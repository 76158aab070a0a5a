package unnamed;

/**
 * Whether exited content may leave the composition (kind 3): shouldDispose asked with the child
 * transition's current and target states.
 */
public final class ShouldDisposeHolder implements NoArgFunction {
    public final byte kind;
    public TransitionState transition;
    public CoroutineScope shouldDispose;

    public ShouldDisposeHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.shouldDispose.invoke(this.transition.getCurrentState(), this.transition.targetStateValue.getValue());
    }
}
