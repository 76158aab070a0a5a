package unnamed;

public final class RenderLocals {
    // The shader cache of the effect nodes; without a provider they share one.
    public static final StaticLocalKey renderContext = new StaticLocalKey(new NoArgFunction() {
        final RenderContext shared = new RenderContext();

        @Override
        public Object invoke() {
            return shared;
        }
    });

    private RenderLocals() {}
}
