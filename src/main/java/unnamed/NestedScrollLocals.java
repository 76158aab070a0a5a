package unnamed;

/** The local that carries the nested-scroll interop connection of the host view; none by default. */
public final class NestedScrollLocals {
    public static final LocalKey interop = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private NestedScrollLocals() {
    }
}
