package unnamed;

/** A request to resolve spec between lower and upper; value holds the answer once resolved. */
public final class LayoutRequest {
    public final Object value;
    public final RequestSpec spec;
    public final int lower;
    public final int upper;

    public LayoutRequest(Object value, RequestSpec spec, int lower, int upper) {
        this.value = value;
        this.spec = spec;
        this.lower = lower;
        this.upper = upper;
    }
}
