package unnamed;

/** How content disappears: the parts in data. plus combines two, this one's parts winning. */
public final class ExitTransition {
    public static final ExitTransition NONE = new ExitTransition(new EnterExitData(null, null, null, null, null, null, 63));
    public final EnterExitData data;

    public ExitTransition(EnterExitData data) {
        this.data = data;
    }

    public final ExitTransition plus(ExitTransition other) {
        return new ExitTransition(this.data.plus(other.data));
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ExitTransition && ((ExitTransition) other).data.equals(this.data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }
}
