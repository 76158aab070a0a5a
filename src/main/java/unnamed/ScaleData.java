package unnamed;

/** A scale: the scale it starts from (enter) or ends at (exit), the transform origin, and its spec. */
public final class ScaleData {
    public final float scale;
    public final long origin;
    public final AnimSpec spec;

    public ScaleData(float scale, long origin, AnimSpec spec) {
        this.scale = scale;
        this.origin = origin;
        this.spec = spec;
    }
}
