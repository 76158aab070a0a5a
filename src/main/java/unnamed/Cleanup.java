package unnamed;

import android.os.Handler;

/**
 * Holds the handler that pending callbacks were posted to, so they can be removed.
 */
public final class Cleanup {
    public Handler handler;
}
