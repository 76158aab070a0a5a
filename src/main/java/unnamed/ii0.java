package unnamed;

/**
 * A job that installs completion handlers itself.
 */
public interface ii0 {
    Detachable installHandler(boolean invokeImmediately, CompletionNode handler);
}
