package unnamed;

/** Hands a back event to its owner's back action; fallback runs when the owner has none. */
public final class CallbackAdapter extends NavigationEventInfo implements Runnable {
    public final CallbackOwner owner;
    public final Runnable fallback;

    public CallbackAdapter(CallbackOwner owner, Runnable fallback) {
        this.owner = owner;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        Runnable action = owner.onBack != null ? owner.onBack : fallback;
        if (action != null) {
            action.run();
        }
    }
}
