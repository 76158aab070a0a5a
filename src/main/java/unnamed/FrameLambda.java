package unnamed;

/**
 * The frame callback of a render loop: writes each frame's time (ms) into the loop's state, so its
 * readers redraw.
 */
public final class FrameLambda implements ActionFunction {
    public final RenderLoop loop;

    public FrameLambda(RenderLoop loop, Continuation2 completion) {
        this.loop = loop;
    }

    @Override
    public final Object invoke(Object frameTimeNanos) {
        this.loop.state.setValue(((Long) frameTimeNanos).longValue() / 1000000L);
        return Unit.INSTANCE;
    }
}
