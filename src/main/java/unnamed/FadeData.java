package unnamed;

/** A fade: the alpha it starts from (enter) or ends at (exit), and its spec. */
public final class FadeData {
    public final float alpha;
    public final AnimSpec spec;

    public FadeData(float alpha, AnimSpec spec) {
        this.alpha = alpha;
        this.spec = spec;
    }
}
