package unnamed;

/** A cached draw result: the block that draws with the cached values. */
public final class CachedDrawResult {
    public final Evaluator block;

    public CachedDrawResult(Evaluator block) {
        this.block = block;
    }
}
