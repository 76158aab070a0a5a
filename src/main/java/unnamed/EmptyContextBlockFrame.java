package unnamed;

/**
 * The frame that stands for a suspend block started in the empty context: it hands the block's
 * result on to the completion.
 */
public final class EmptyContextBlockFrame extends EmptyContextFrame {
    public EmptyContextBlockFrame(Continuation2 completion) {
        super(completion);
    }
}
