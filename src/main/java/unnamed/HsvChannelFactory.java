package unnamed;

/**
 * The initial state of one channel of the HSV seed: kind 0 hue, 1 saturation, 2 value.
 */
public final class HsvChannelFactory implements NoArgFunction {
    public final byte kind;
    public float[] hsv;

    public HsvChannelFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new MutableFloatState(hsv[kind]);
    }
}
