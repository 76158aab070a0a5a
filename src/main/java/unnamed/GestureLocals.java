package unnamed;

/** The local that provides the gesture listener of the nodes below; none by default. */
public final class GestureLocals {
    public static final LocalKey listener = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            return null;
        }
    });

    private GestureLocals() {
    }
}
