package unnamed;

/**
 * What a shared flow's sharing does next: start collecting the source, stop, or stop and reset the
 * state to its initial value.
 */
public enum ShareCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
