package unnamed;

/**
 * Side effect of a navigation host: hands the latest arguments to its controller.
 */
public final class NavigationHandlerUpdate implements NoArgCallback {
    public AnimatedSurfaceController hostController;
    public boolean isForwardEnabled;
    public NoArgCallback onForwardCancelled;
    public NoArgCallback onForwardCompleted;
    public boolean isBackEnabled;
    public NoArgCallback onBackCancelled;
    public NoArgCallback onBackCompleted;
    public NavigationHostState state;

    @Override
    public final Object invoke() {
        AnimatedSurfaceController controller = this.hostController;
        controller.info = (NavigationEventInfo) this.state.c.getValue();
        controller.pauseCallback = this.onBackCancelled;
        controller.stopCallback = this.onBackCompleted;
        controller.resumeCallback = this.isForwardEnabled ? this.onForwardCompleted : this.onForwardCancelled;
        controller.setEnabled(this.isBackEnabled);
        return Unit.INSTANCE;
    }
}
