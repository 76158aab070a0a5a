package unnamed;

/** The app's resources as a composition local; the host provides them with the context. */
public final class UiLocals {
    public static final LocalKey resources = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalResources not present");
        }
    });

    private UiLocals() {
    }
}
