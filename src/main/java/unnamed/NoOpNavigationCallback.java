package unnamed;

/**
 * The default back and forward callbacks of a navigation host (kinds 22, 23, 24): they do
 * nothing.
 */
public final class NoOpNavigationCallback implements NoArgCallback {
    public final byte kind;

    public NoOpNavigationCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
