package unnamed;

/**
 * The drag delta handler of a switch thumb (kind 1): adds each delta (pixels) to the drag offset
 * and moves the thumb with it (dp), within the 21 dp between its two rest positions.
 */
public final class DragHandlerBlock implements ActionFunction {
    public final byte kind;
    public boolean checked;
    public FocusInputMode inputMode;
    public MutableFloatState dragOffset;
    public MutableFloatState thumbOffset;
    public StateHolder dragActive;
    public StateHolder dragging;

    public DragHandlerBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object delta) {
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        float offset = this.dragOffset.getFloatValue() + ((Number) delta).floatValue();
        this.dragOffset.setFloatValue(offset);
        float dp = offset / density;
        this.thumbOffset.setFloatValue(this.checked ? Math.max(-21.0F, Math.min(0.0F, dp)) : Math.max(0.0F, Math.min(21.0F, dp)));
        return Unit.INSTANCE;
    }
}
