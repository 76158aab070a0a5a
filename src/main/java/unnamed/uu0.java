package unnamed;

/**
 * Restart block of CapsuleLayoutUtils.renderNavigationHost: runs it again with the captured
 * arguments.
 */
public final class uu0 implements BiCallback {
    public bv0 d;
    public boolean e;
    public n60 f;
    public n60 g;
    public boolean h;
    public n60 i;
    public n60 j;
    public int k;

    @Override
    public final Object invoke(Object composer, Object changed) {
        CapsuleLayoutUtils.renderNavigationHost(this.d, this.e, this.f, this.g, this.h, this.i, this.j, (Composer) composer, LayoutUtilsKt.mortonEncode(this.k | 1));
        return Unit.INSTANCE;
    }
}
