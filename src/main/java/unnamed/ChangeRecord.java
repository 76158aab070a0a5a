package unnamed;

/** A segment of a transition: the state it leaves and the state it goes to. */
public final class ChangeRecord {
    public final Object initialState;
    public final Object targetState;

    public ChangeRecord(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ChangeRecord && Comparisons.equal(((ChangeRecord) other).initialState, this.initialState)
                && Comparisons.equal(((ChangeRecord) other).targetState, this.targetState);
    }

    @Override
    public final int hashCode() {
        return (this.initialState == null ? 0 : this.initialState.hashCode()) * 31 + (this.targetState == null ? 0 : this.targetState.hashCode());
    }
}
