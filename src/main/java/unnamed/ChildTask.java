package unnamed;

/**
 * Handler run when a job completes; cause is null when it completed normally.
 */
public interface ChildTask {
    void invoke(Throwable cause);
}
