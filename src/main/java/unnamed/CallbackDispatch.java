package unnamed;

/**
 * Tells a registered callback how loading ended: kind 0 loaded, kind 1 failed. The callback's
 * tertiary is the state that turns true on load.
 */
public final class CallbackDispatch implements Runnable {
    public final byte kind;
    public CallbackRegistration registration;

    public CallbackDispatch(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((MutableValue) registration.callback.tertiary).setValue(kind == 0 ? Boolean.TRUE : Boolean.FALSE);
    }
}
