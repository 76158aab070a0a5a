package unnamed;

/** A composition local of the host (LocalConstraints); a read where none is provided fails. */
public final class ConstraintLocals {
    public static final LocalKey constraints = new LocalKey(new Dispatcher2() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalConstraints not present");
        }
    });

    private ConstraintLocals() {
    }
}
