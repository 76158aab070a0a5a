package unnamed;

/**
 * Restart block of CapsuleLayoutUtils.renderNavigationHost: runs it again with the captured
 * arguments.
 */
public final class NavigationHostRestart implements BiCallback {
    public NavigationHostState state;
    public boolean isForwardEnabled;
    public NoArgCallback onForwardCancelled;
    public NoArgCallback onForwardCompleted;
    public boolean isBackEnabled;
    public NoArgCallback onBackCancelled;
    public NoArgCallback onBackCompleted;
    public int changedFlags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        CapsuleLayoutUtils.renderNavigationHost(this.state, this.isForwardEnabled, this.onForwardCancelled, this.onForwardCompleted, this.isBackEnabled, this.onBackCancelled, this.onBackCompleted, (Composer) composer, LayoutUtilsKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
