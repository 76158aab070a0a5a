package unnamed;

/**
 * Holds the back dispatcher that BackCallbackHolder creates on first use.
 */
public final class DispatcherHolder {
    public BackDispatcher dispatcher;
}
