package unnamed;

/** Composition locals of the Android host: its context and configuration. */
public final class PlatformLocals {
    public static final LocalKey context = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalContext not present");
        }
    });
    public static final LocalKey configuration = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
        }
    });
}
