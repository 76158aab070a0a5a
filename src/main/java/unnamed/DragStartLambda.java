package unnamed;

/** Starts a drag of a StateProvider: reports the start to its interactions and keeps it. */
public final class DragStartLambda implements BiLambda {
    public final StateProvider state;

    public DragStartLambda(StateProvider state, Continuation2 completion) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object startPosition, Object completion) {
        DragStarted start = new DragStarted();
        this.state.dragStart = start;
        this.state.interactions.tryEmit(start);
        return Unit.INSTANCE;
    }
}
