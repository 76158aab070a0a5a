package unnamed;

import android.util.Log;

/**
 * Reports problems that are worked around.
 */
public final class Warnings {
    private Warnings() {
    }

    public static void report(String message) {
        Log.w("Circular", message);
    }
}
