package unnamed;

/**
 * The frame that stands for a suspend block started in the empty context: it hands the block's
 * result on to the completion.
 */
public final class sh0 extends f91 {
    public sh0(Continuation2 completion) {
        super(completion);
    }
}
