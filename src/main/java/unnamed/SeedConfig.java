package unnamed;

/**
 * The empty composable contents (kinds 1 to 3, and 20 for fade) kept with the default enter/exit
 * specs: they emit nothing, and skip when nothing changed.
 */
public final class SeedConfig implements TripleArgLambda {
    public final byte kind;

    public SeedConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
