package unnamed;

/** Composition local of the nearest saved-state owner. */
public final class OwnerLocals {
    public static final LocalKey LOCAL_OWNER = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        }
    });
}
