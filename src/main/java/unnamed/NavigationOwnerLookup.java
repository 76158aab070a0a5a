package unnamed;

/** The navigation-event dispatcher owner of a composition. */
public final class NavigationOwnerLookup {
    private NavigationOwnerLookup() {
    }

    /** The composition's context when it owns a dispatcher, else null. */
    public static BackDispatcherOwner a(Composer composer) {
        Object context = composer.consume(AndroidLocals.localContext);
        return context instanceof BackDispatcherOwner ? (BackDispatcherOwner) context : null;
    }
}
