package unnamed;

/** Runs drawLayered again with the arguments it last had. */
public final class DrawLayeredRestart implements CoroutineScope {
    public NoArgFunction content;
    public Combinable modifier;
    public boolean enabled;
    public long tint;
    public float radius;
    public float height;
    public float width;
    public ComposableBlock block;

    @Override
    public final Object invoke(Object composer, Object changed) {
        UtilityHelpers.drawLayered(content, modifier, enabled, tint, radius, height, width, block, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
