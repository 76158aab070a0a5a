package unnamed;

/**
 * The default of a composition local that must be provided: reading it unprovided fails.
 */
public final class DefaultFactory implements NoArgFunction {
    public final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal " + kind + " not present");
    }
}
