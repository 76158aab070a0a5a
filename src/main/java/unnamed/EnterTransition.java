package unnamed;

/** How content appears: the parts in data. plus combines two, this one's parts winning. */
public final class EnterTransition {
    public static final EnterTransition NONE = new EnterTransition(new EnterExitData(null, null, null, null, null, null, 63));
    public final EnterExitData data;

    public EnterTransition(EnterExitData data) {
        this.data = data;
    }

    public final EnterTransition plus(EnterTransition other) {
        return new EnterTransition(this.data.plus(other.data));
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EnterTransition && ((EnterTransition) other).data.equals(this.data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }
}
