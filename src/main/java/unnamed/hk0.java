package unnamed;

/** A cached draw result: the block that draws with the cached values. */
public final class hk0 {
    public final Evaluator block;

    public hk0(Evaluator block) {
        this.block = block;
    }
}
