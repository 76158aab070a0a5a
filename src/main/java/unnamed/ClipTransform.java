package unnamed;

/** The painter's clip, mapped through a matrix stack. */
public final class ClipTransform {
    public MatrixStack matrices;
}
