package unnamed;

/**
 * How a launched coroutine starts: DEFAULT schedules it on its dispatcher, UNDISPATCHED runs it
 * on the caller's thread until it first suspends.
 */
public enum StartMode {
    DEFAULT,
    UNDISPATCHED
}
