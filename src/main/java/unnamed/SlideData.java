package unnamed;

/** A slide: the offset (packed ints) for the full size (packed ints), and its spec. */
public final class SlideData {
    public final ActionFunction slideOffset;
    public final AnimSpec spec;

    public SlideData(ActionFunction slideOffset, AnimSpec spec) {
        this.slideOffset = slideOffset;
        this.spec = spec;
    }
}
