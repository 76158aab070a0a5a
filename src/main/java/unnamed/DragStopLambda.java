package unnamed;

/** Ends the drag of a StateProvider (kind 0): reports its start stopped. */
public final class DragStopLambda implements BiLambda {
    public final byte kind;
    public final StateProvider state;

    public DragStopLambda(StateProvider state, Continuation2 completion, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object velocity, Object completion) {
        DragStarted start = this.state.dragStart;
        if (start != null) {
            this.state.dragStart = null;
            this.state.interactions.tryEmit(new DragStopped(start));
        }
        return Unit.INSTANCE;
    }
}
