package unnamed;

/** What is recorded into a cached layer: kind 3 is the node's content. */
public final class RecordBlock implements Evaluator {
    public final byte kind;

    public RecordBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object scope) {
        ((DrawScope) scope).drawContent();
        return Unit.INSTANCE;
    }
}
