package unnamed;

/**
 * A handle that a job hands back for what was attached to it.
 */
public interface CompletionHandle extends Detachable {
}
