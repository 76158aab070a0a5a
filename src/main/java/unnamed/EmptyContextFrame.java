package unnamed;

/**
 * A frame that runs only in the empty context, and so takes its completion's.
 */
public abstract class EmptyContextFrame extends SuspendFunctionFrame {
    public EmptyContextFrame(Continuation2 completion) {
        super(completion);
    }
}
