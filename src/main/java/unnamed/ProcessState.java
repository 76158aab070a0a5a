package unnamed;

/** The process-wide shared instance that SingletonHolder publishes. */
public final class ProcessState {
}
