package unnamed;

/** The Android host's locals under the names the composables read: the context and the view. */
public final class AndroidLocals {
    public static final LocalKey localContext = PlatformLocals.context;
    public static final LocalKey localView = ViewLocals.CURRENT_VIEW;

    private AndroidLocals() {
    }
}
