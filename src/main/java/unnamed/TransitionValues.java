package unnamed;

/** The live values of a shared enter/exit group, as states; reset puts each back to rest. */
public final class TransitionValues {
    public MutableValue pending;
    public MutableFloatState progress;
    public MutableValue running;
    public MutableFloatState fraction;
    public MutableValue finished;
    public MutableValue origin;
    public MutableValue visible;
    public MutableValue offset;

    public final void reset() {
        this.pending.setValue(Boolean.FALSE);
        this.progress.setFloatValue(1.0F);
        this.running.setValue(Boolean.FALSE);
        this.fraction.setFloatValue(1.0F);
        this.finished.setValue(Boolean.FALSE);
        this.origin.setValue(Origins.pack(0.5F, 0.5F));
        this.visible.setValue(Boolean.FALSE);
        this.offset.setValue(PackedSize.box(0L));
    }
}
