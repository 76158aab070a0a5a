package unnamed;

/**
 * A frame that runs in a context and keeps, in f, itself as its context's dispatcher intercepts
 * it (see CapsuleLayoutUtils.ensureAttached).
 */
public abstract class ViewCallbackContext extends SuspendFunctionFrame {
    public Continuation2 f;

    public ViewCallbackContext(Continuation2 completion) {
        super(completion);
    }
}
