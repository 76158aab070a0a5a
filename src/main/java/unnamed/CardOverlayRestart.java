package unnamed;

/**
 * Restart block of CapsuleLayoutUtils.renderCardOverlay: runs it again with the captured
 * arguments.
 */
public final class CardOverlayRestart implements BiCallback {
    public NavigationHostState d;
    public boolean e;
    public NoArgCallback f;
    public NoArgCallback g;
    public int h;
    public byte i;

    @Override
    public final Object invoke(Object composer, Object changed) {
        CapsuleLayoutUtils.renderCardOverlay(this.d, this.e, this.f, this.g, (Composer) composer, LayoutUtilsKt.updateChangedFlags(this.h | 1), this.i);
        return Unit.INSTANCE;
    }
}
