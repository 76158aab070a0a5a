package unnamed;

/**
 * CoroutineSingletons under its obfuscated name.
 */
public interface CoroutineStateMarkers {
    CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    CoroutineSingletons UNDECIDED = CoroutineSingletons.UNDECIDED;
    CoroutineSingletons RESUMED = CoroutineSingletons.RESUMED;
}
