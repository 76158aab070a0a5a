package unnamed;

/** A composition local of the host (LocalBrushProvider); a read where none is provided fails. */
public final class BrushLocals {
    public static final LocalKey localBrush = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalBrushProvider not present");
        }
    });

    private BrushLocals() {
    }
}
