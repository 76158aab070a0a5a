package unnamed;

/**
 * A job that installs completion handlers itself.
 */
public interface HandlerInstallingJob {
    Detachable installHandler(boolean invokeImmediately, CompletionNode handler);
}
