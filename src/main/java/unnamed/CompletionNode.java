package unnamed;

/**
 * A handler that a job calls with its cause when it completes, or already when it is cancelled if
 * runsOnCancel says so.
 */
public abstract class CompletionNode {
    public abstract boolean runsOnCancel();

    public abstract void invoke(Throwable cause);
}
