package unnamed;

/** A back callback registered for an owner, with its priority; it runs only while enabled and attached. */
public final class CallbackWrapper implements Runnable {
    public final CallbackAdapter adapter;
    public boolean enabled;
    public final int priority;
    public CallbackOwner owner;
    public boolean attached;

    public CallbackWrapper(CallbackAdapter adapter, boolean enabled, int priority) {
        this.adapter = adapter;
        this.enabled = enabled;
        this.priority = priority;
    }

    @Override
    public final void run() {
        if (enabled && attached) {
            adapter.run();
        }
    }
}
