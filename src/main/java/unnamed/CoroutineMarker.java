package unnamed;

/**
 * CoroutineSingletons under the name some callers use.
 */
public interface CoroutineMarker {
    CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
