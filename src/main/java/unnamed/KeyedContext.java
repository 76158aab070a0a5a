package unnamed;

/**
 * A coroutine context under its short name: m looks an element up by its key. CoroutineContext
 * is the full type.
 */
public interface KeyedContext extends ExecutionContext {
    Object get(ElementKey key);

    default Object m(ElementKey key) {
        return get(key);
    }
}
