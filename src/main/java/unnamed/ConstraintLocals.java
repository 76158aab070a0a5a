package unnamed;

/** A composition local of the host (LocalConstraints); where none is provided it holds none (0). */
public final class ConstraintLocals {
    public static final LocalKey constraints = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            return new ConstraintValues(0L);
        }
    });

    private ConstraintLocals() {
    }
}
