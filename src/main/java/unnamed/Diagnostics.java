package unnamed;

import android.util.Log;

/** Reports of the composition runtime. */
public final class Diagnostics {
    private Diagnostics() {
    }

    /** An internal error of the runtime: always throws. */
    public static void error(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }

    /** Logs a recoverable inconsistency. */
    public static void warn(String message) {
        Log.w("ComposeInternal", message);
    }
}
