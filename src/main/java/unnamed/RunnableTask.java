package unnamed;

/** Runs a view callback when posted (kind 6). */
public final class RunnableTask implements Runnable {
    public final byte kind;
    public ViewCallback target;

    public RunnableTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        target.run();
    }
}
