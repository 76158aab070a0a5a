package unnamed;

/**
 * A callback waiting for the emoji registry to load, with the executor it is told on.
 */
public final class CallbackRegistration {
    public ComposeHolder callback;
    public ExecutorAdapter executor;
}
