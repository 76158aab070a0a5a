package unnamed;

/** Update block that composes a host layout again with its modifier and content (kind 1). */
public final class HostRestart implements CoroutineScope {
    public final byte kind;
    public Combinable modifier;
    public ContentBlock content;

    public HostRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        BatteryIndicatorUtils.ComposeHost(modifier, content, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
