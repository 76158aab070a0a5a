package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs a metadata load on its executor's thread (kind 1): the owner's font request loader loads
 * and reports to callback, then the executor is shut down.
 */
public final class LoadTask implements Runnable {
    public final byte kind;
    public AnimationHost owner;
    public EmojiRegistry callback;
    public ThreadPoolExecutor executor;

    public LoadTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            ((LazyValue2) owner.delegate).load(callback);
        } catch (Throwable failure) {
            callback.onFailed(failure);
        } finally {
            executor.shutdown();
        }
    }
}
