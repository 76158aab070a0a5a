package unnamed;

/** A float anchor kept in a state, so readers see its changes. */
public final class AnchorHolder {
    public final MutableFloatState state;

    public AnchorHolder(float value) {
        this.state = new MutableFloatState(value);
    }

    public final float getCurrentValue() {
        return this.state.getFloatValue();
    }
}
