package unnamed;

/**
 * Restart block of CapsuleLayoutUtils.renderNavigationHost: runs it again with the captured
 * arguments.
 */
public final class NavigationHostRestart implements BiCallback {
    public NavigationHostState d;
    public boolean e;
    public NoArgCallback f;
    public NoArgCallback g;
    public boolean h;
    public NoArgCallback i;
    public NoArgCallback j;
    public int k;

    @Override
    public final Object invoke(Object composer, Object changed) {
        CapsuleLayoutUtils.renderNavigationHost(this.d, this.e, this.f, this.g, this.h, this.i, this.j, (Composer) composer, LayoutUtilsKt.updateChangedFlags(this.k | 1));
        return Unit.INSTANCE;
    }
}
