package unnamed;

/** The default specs of the enter and exit builders: springs for floats and for pixel values. */
public final class TransitionConfig {
    public final FloatSpec floatSpec = new FloatSpec(1.0F, 400.0F, null);
    public final FloatSpec pixelSpec = new FloatSpec(1.0F, 400.0F, PackedSize.box(0x100000001L));
}
