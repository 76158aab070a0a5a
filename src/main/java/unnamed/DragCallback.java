package unnamed;

/** Adds each drag delta (pixels) to the offset of a StateProvider (kind 2). */
public final class DragCallback implements ActionFunction {
    public final byte kind;
    public StateProvider state;

    public DragCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object delta) {
        this.state.offset.setFloatValue(this.state.offset.getFloatValue() + ((Number) delta).floatValue());
        return Unit.INSTANCE;
    }
}
