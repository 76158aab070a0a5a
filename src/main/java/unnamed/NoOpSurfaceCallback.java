package unnamed;

/**
 * The callbacks a navigation controller starts with (kinds 17, 19, 20) until its host's effect
 * installs the caller's: they do nothing.
 */
public final class NoOpSurfaceCallback implements NoArgFunction {
    public final byte kind;

    public NoOpSurfaceCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
