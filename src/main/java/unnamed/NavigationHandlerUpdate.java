package unnamed;

/**
 * Side effect of a navigation host: hands the latest arguments to its controller d.
 */
public final class NavigationHandlerUpdate implements NoArgCallback {
    public AnimatedSurfaceController d;
    public boolean e;
    public NoArgCallback f;
    public NoArgCallback g;
    public boolean h;
    public NoArgCallback i;
    public NoArgCallback j;
    public NavigationHostState k;

    @Override
    public final Object invoke() {
        AnimatedSurfaceController controller = this.d;
        controller.info = (NavigationEventInfo) this.k.c.getValue();
        controller.pauseCallback = this.i;
        controller.stopCallback = this.j;
        controller.resumeCallback = this.e ? this.g : this.f;
        controller.setEnabled(this.h);
        return Unit.INSTANCE;
    }
}
