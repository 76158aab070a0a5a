package unnamed;

/**
 * A back handler registered for an owner: when the back gesture completes while it is attached,
 * its adapter runs the owner's back action.
 */
public final class CallbackWrapper extends BackEventRecord {
    public final CallbackAdapter adapter;
    public CallbackOwner owner;
    public boolean attached;

    public CallbackWrapper(CallbackAdapter adapter, boolean enabled, int mode) {
        super(adapter, enabled, mode);
        this.adapter = adapter;
    }

    @Override
    public final void onStop() {
        if (attached) {
            adapter.run();
        }
    }
}
