package unnamed;

/**
 * How a flow is shared: scope is the upstream flow, context the context its collection runs in.
 * SENTINEL stands for no value yet.
 */
public final class SettingsAdapterJob {
    public static final Object SENTINEL = new MarkerSymbol("NO_VALUE");
    public final Object scope;
    public final Object context;

    public SettingsAdapterJob(Object scope, Object context) {
        this.scope = scope;
        this.context = context;
    }
}
