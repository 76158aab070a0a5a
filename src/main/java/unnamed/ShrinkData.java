package unnamed;

/** A size change: the alignment of the clipped content, the size for the full size, and its spec. */
public final class ShrinkData {
    public final SpecKey alignment;
    public final ActionFunction size;
    public final AnimSpec spec;

    public ShrinkData(SpecKey alignment, ActionFunction size, AnimSpec spec) {
        this.alignment = alignment;
        this.size = size;
        this.spec = spec;
    }
}
