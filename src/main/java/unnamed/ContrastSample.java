package unnamed;

/** One tone tried by a contrast search and the contrast ratio it reached. */
public final class ContrastSample {
    public final double tone;
    public final double contrast;

    public ContrastSample(double tone, double contrast) {
        this.tone = tone;
        this.contrast = contrast;
    }
}
