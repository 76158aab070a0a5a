package unnamed;

/**
 * The frame that stands for a suspend block started in a context: it hands the block's result on
 * to the completion.
 */
public final class ContextBlockFrame extends SuspendFunctionFrame {
    public ContextBlockFrame(Continuation2 completion, KeyedContext context) {
        super(completion, context);
    }
}
