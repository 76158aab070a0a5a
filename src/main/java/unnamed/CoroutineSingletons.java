package unnamed;

/**
 * Markers of a suspending call: COROUTINE_SUSPENDED is returned by a call that suspended,
 * UNDECIDED and RESUMED are the states of a SafeContinuation. or, SuspendMarker, SuspendState and
 * CoroutineMarker are the same markers under other names.
 */
public enum CoroutineSingletons implements CoroutineStateMarkers, SuspendMarker, SuspendState, CoroutineMarker {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
