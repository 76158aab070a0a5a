package unnamed;

/**
 * Side effect of a navigation host: hands the latest arguments to its controller d.
 */
public final class tu0 implements n60 {
    public AnimatedSurfaceController d;
    public boolean e;
    public n60 f;
    public n60 g;
    public boolean h;
    public n60 i;
    public n60 j;
    public bv0 k;

    @Override
    public final Object invoke() {
        AnimatedSurfaceController controller = this.d;
        controller.info = (yu0) this.k.c.getValue();
        controller.pauseCallback = this.i;
        controller.stopCallback = this.j;
        controller.resumeCallback = this.e ? this.g : this.f;
        controller.setEnabled(this.h);
        return Unit.INSTANCE;
    }
}
