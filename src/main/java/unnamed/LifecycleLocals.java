package unnamed;

/** A composition local of the host (LocalLifecycleOwner); a read where none is provided fails. */
public final class LifecycleLocals {
    public static final LocalKey localLifecycle = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    });

    private LifecycleLocals() {
    }
}
