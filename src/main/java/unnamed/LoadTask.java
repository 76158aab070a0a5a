package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs a metadata load on its executor's thread (kind 1): the owner's font request (a LabelMeasureHelper
 * with source, spec and helper) fetches the emoji font, whose metadata becomes the table callback
 * gets; any failure is reported instead. The executor is shut down after.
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
            LabelMeasureHelper request = (LabelMeasureHelper) owner.delegate;
            callback.onLoaded(EmojiTable.from(BatteryIndicatorUtils.readMetadataFromBuffer(
                    request.helper.fetchFont(request.source, request.spec))));
        } catch (Throwable failure) {
            callback.onFailed(failure);
        } finally {
            executor.shutdown();
        }
    }
}
