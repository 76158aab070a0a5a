package unnamed;

/** The navigation-event dispatcher owner of a composition. */
public final class bn0 {
    private bn0() {
    }

    /** The composition's context when it owns a dispatcher, else null. */
    public static ru0 a(Composer composer) {
        Object context = composer.consume(AndroidLocals.localContext);
        return context instanceof ru0 ? (ru0) context : null;
    }
}
