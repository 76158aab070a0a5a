package unnamed;

/**
 * Ends a switch thumb drag: a thumb moved past half its 21 dp travel hands the toggled value to the
 * change callback; the thumb and drag offsets go back to 0, the flags clear and the drag start is
 * reported stopped.
 */
public final class DragStoppedTask implements BiLambda {
    public final boolean checked;
    public final FocusInputMode inputMode;
    public final MutableFloatState thumbOffset;
    public final StateHolder onChange;
    public final StateHolder dragging;
    public final StateHolder active;
    public final StateHolder job;
    public final InteractionSource source;
    public final MutableFloatState dragOffset;

    public DragStoppedTask(boolean checked, FocusInputMode inputMode, MutableFloatState thumbOffset, StateHolder onChange, StateHolder dragging,
            StateHolder active, StateHolder job, InteractionSource source, MutableFloatState dragOffset, Continuation2 completion) {
        this.checked = checked;
        this.inputMode = inputMode;
        this.thumbOffset = thumbOffset;
        this.onChange = onChange;
        this.dragging = dragging;
        this.active = active;
        this.job = job;
        this.source = source;
        this.dragOffset = dragOffset;
    }

    @Override
    public final Object invoke(Object scope, Object velocity, Object completion) {
        if (Math.abs(this.thumbOffset.getFloatValue()) > 10.5F) {
            Object callback = this.onChange.getValue();
            if (callback != null) {
                ((ActionFunction) callback).invoke(!this.checked);
            }
        }
        this.thumbOffset.setFloatValue(0.0F);
        this.dragOffset.setFloatValue(0.0F);
        this.dragging.setValue(Boolean.FALSE);
        this.active.setValue(Boolean.FALSE);
        Object start = this.job.getValue();
        if (start instanceof DragStarted) {
            this.source.tryEmit(new DragStopped((DragStarted) start));
        }
        this.job.setValue(null);
        return Unit.INSTANCE;
    }
}
