package unnamed;

/**
 * Frame callbacks built by kind, called with the frame time in nanoseconds. Kind 0 answers the
 * frame time in milliseconds.
 */
public final class FrameTick implements ActionFunction {
    public final int kind;

    public FrameTick(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object frameTimeNanos) {
        return ((Long) frameTimeNanos).longValue() / 1000000L;
    }
}
