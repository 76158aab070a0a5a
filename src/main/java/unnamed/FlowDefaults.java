package unnamed;

/** Defaults of the flow operators: the channel capacity that means "the default buffer". */
public final class FlowDefaults {
    public static final int INIT = -2;

    private FlowDefaults() {
    }
}
