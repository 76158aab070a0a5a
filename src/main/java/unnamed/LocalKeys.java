package unnamed;

/** Locals that modifier nodes read: the owner view, and the owners that draw reports go to. */
public final class LocalKeys {
    public static final LocalKey host = ViewLocals.CURRENT_VIEW;
    public static final LocalKey reporterOwners = new LocalKey(new NoArgFunction() {
        @Override
        public Object invoke() {
            throw new IllegalStateException("CompositionLocal LocalReporterOwners not present");
        }
    });

    private LocalKeys() {
    }
}
