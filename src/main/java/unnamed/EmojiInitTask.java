/*
 * Runs as a task that loads the emoji registry only when it is configured, inside a balanced trace
 * section.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitTask implements Runnable {
    @Override
    public final void run() {
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiRegistry.isConfigured()) {
                EmojiRegistry.get().load();
            }
        } finally {
            Trace.endSection();
        }
    }
}
