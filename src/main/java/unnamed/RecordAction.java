package unnamed;

/** Runs a record block in the recording scope of a layer (kind 2), with the cache scope's density and direction. */
public final class RecordAction implements Evaluator {
    public final byte kind;
    public RecordBlock block;
    public LayerRecorder recorder;
    public DrawCacheScope scope;
    public LayoutDirection direction;
    public LayoutDirection previousDirection;
    public DensityUnitConverter density;

    public RecordAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object drawScope) {
        block.evaluate(drawScope);
        return Unit.INSTANCE;
    }
}
