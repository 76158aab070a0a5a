/*
 * Declares five shared SignalIconDrawer constants. Each is made once at class load by
 * Pipelines.create from a ValueConverter and a ProtoDecoder whose byte codes rise together, from
 * 20 with 6 up to 24 with 10.
 */
package unnamed;

public abstract class SpringSpecs {
    public static final SignalIconDrawer fastSpring = Pipelines.create(new ValueConverter((byte) 20), new ProtoDecoder((byte) 6));
    public static final SignalIconDrawer gentleSpring = Pipelines.create(new ValueConverter((byte) 21), new ProtoDecoder((byte) 7));
    public static final SignalIconDrawer bouncySpring = Pipelines.create(new ValueConverter((byte) 22), new ProtoDecoder((byte) 8));
    public static final SignalIconDrawer stiffSpring = Pipelines.create(new ValueConverter((byte) 23), new ProtoDecoder((byte) 9));
    public static final SignalIconDrawer softSpring = Pipelines.create(new ValueConverter((byte) 24), new ProtoDecoder((byte) 10));
}
