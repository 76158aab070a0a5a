package unnamed;

/**
 * Kind 14: the effect that registers a navigation host's controller f with the dispatcher g while
 * the host is composed; releasing the returned handle removes it.
 */
public final class NavigationHandlerRegistration implements SingleArgFunction {
    public final byte kind;
    public NavigationHostState state;
    public AnimatedSurfaceController hostController;
    public BackDispatcher dispatcher;

    public NavigationHandlerRegistration(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope) {
        final AnimatedSurfaceController controller = this.hostController;
        BackDispatcher.register(this.dispatcher, controller);
        return new Releasable() {
            @Override
            public void release() {
                controller.remove();
            }
        };
    }
}
