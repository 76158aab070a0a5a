package unnamed;

/**
 * Something that runs coroutines in a context of its own.
 */
public interface ContextProvider extends TaskScope {
    CoroutineContext getContext();
}
