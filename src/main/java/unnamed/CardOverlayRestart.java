package unnamed;

/**
 * Restart block of CapsuleLayoutUtils.renderCardOverlay: runs it again with the captured
 * arguments.
 */
public final class CardOverlayRestart implements BiCallback {
    public NavigationHostState state;
    public boolean isBackEnabled;
    public NoArgCallback onBackCancelled;
    public NoArgCallback onBackCompleted;
    public int changedFlags;
    public byte defaults;

    @Override
    public final Object invoke(Object composer, Object changed) {
        CapsuleLayoutUtils.renderCardOverlay(this.state, this.isBackEnabled, this.onBackCancelled, this.onBackCompleted, (Composer) composer, LayoutUtilsKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
