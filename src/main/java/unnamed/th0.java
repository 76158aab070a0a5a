package unnamed;

/**
 * The frame that stands for a suspend block started in a context: it hands the block's result on
 * to the completion.
 */
public final class th0 extends gd {
    public th0(Continuation2 completion, er context) {
        super(completion, context);
    }
}
