package unnamed;

/**
 * Starts a switch thumb drag: marks it dragging and active, clears the drag offset, and reports a
 * drag start to the interaction source, kept in job for the stop.
 */
public final class DragStartedTask implements BiLambda {
    public final InteractionSource source;
    public final StateHolder job;
    public final StateHolder dragging;
    public final StateHolder active;
    public final MutableFloatState offset;

    public DragStartedTask(InteractionSource source, StateHolder job, StateHolder dragging, StateHolder active, MutableFloatState offset,
            Continuation2 completion) {
        this.source = source;
        this.job = job;
        this.dragging = dragging;
        this.active = active;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope, Object startPosition, Object completion) {
        this.dragging.setValue(Boolean.TRUE);
        this.active.setValue(Boolean.TRUE);
        this.offset.setFloatValue(0.0F);
        DragStarted start = new DragStarted();
        this.job.setValue(start);
        this.source.tryEmit(start);
        return Unit.INSTANCE;
    }
}
