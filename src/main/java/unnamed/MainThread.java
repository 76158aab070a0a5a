package unnamed;

import android.os.Looper;

/**
 * The id of the main looper's thread.
 */
public final class MainThread {
    public static final long ID = Looper.getMainLooper().getThread().getId();

    private MainThread() {
    }
}
