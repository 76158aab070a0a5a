package unnamed;

/**
 * A frame that runs only in the empty context, and so takes its completion's.
 */
public abstract class f91 extends gd {
    public f91(Continuation2 completion) {
        super(completion);
    }
}
