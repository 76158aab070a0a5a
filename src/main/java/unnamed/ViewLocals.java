package unnamed;

/** Composition locals of the host view: the owner view the content is composed into, and its view reference. */
public final class ViewLocals {
    public static final LocalKey CURRENT_VIEW = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalView not present");
        }
    });
    public static final LocalKey view = CURRENT_VIEW;
    public static final LocalKey ownerView = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalOwnerView not present");
        }
    });
}
