package unnamed;

/**
 * A job that is also a context element, so it can be added to a context.
 */
public interface ChildJobHandle extends Job, CoroutineContext {
}
