package unnamed;

/** A packed color blended over glass with a mode; the color's alpha is the layer's strength. */
public final class BlendLayer {
    public final long color;
    public final OpacityLevel mode;

    public BlendLayer(long color, OpacityLevel mode) {
        this.color = color;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BlendLayer && ((BlendLayer) other).color == color && ((BlendLayer) other).mode == mode;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(color) * 31 + mode.hashCode();
    }
}
