package unnamed;

/**
 * Moves a signal hook's work to the main thread: kind 1 a keyguard change, kind 2 a signal model.
 */
public final class MainThreadTask implements Runnable {
    public final byte kind;
    public SignalIconHook hook;
    public Object target;

    public MainThreadTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            hook.onKeyguardChanged(target);
        } else {
            hook.onSignalModel(target);
        }
    }
}
